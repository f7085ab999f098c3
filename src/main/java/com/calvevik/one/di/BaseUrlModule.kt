/*
 * Supplies the API base address as a plain String, passed through BaseUrl.of.
 */
package com.calvevik.one.di

import com.calvevik.android.util.BaseUrl
import dagger.Module
import dagger.Provides

@Module
object BaseUrlModule {

    @Provides
    fun provideBaseURL(): String = BaseUrl.of("https://api.service-one.example/")
}
