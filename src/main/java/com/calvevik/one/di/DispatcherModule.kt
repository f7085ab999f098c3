/*
 * Binds unqualified CoroutineDispatcher to Dispatchers.IO, so any injected dispatcher runs work on
 * the IO pool.
 */
package com.calvevik.one.di

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
object DispatcherModule {

    @Provides
    fun provideDispatcherIO(): CoroutineDispatcher = Dispatchers.IO
}
