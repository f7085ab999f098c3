/*
 * Backs ILocalStore with a LocalStore given the application context rather than an activity's. A
 * new one is built per injection.
 */
package com.calvevik.one.di

import android.content.Context
import com.calvevik.android.model.state.ILocalStore
import com.calvevik.android.model.state.impl.LocalStore
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
object SkSdkModule {

    @Provides
    fun provideLocalStore(@ApplicationContext context: Context): ILocalStore = LocalStore(context)
}
