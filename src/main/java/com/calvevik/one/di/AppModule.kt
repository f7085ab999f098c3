/*
 * Supplies app-wide singletons to Dagger. The database and SDK are read from the App instance,
 * which itself comes from App.app. A new calendar, and resources and auth preferences drawn from
 * an injected Context, are also supplied.
 */
package com.calvevik.one.di

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import com.calvevik.android.SKSdk
import com.calvevik.one.application.App
import com.calvevik.one.core.model.persistence.ResultDatabase
import com.calvevik.one.datetimeutil.IAppCalendar
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
object AppModule {

    @Provides
    @Singleton
    fun provideResultDatabase(app: App): ResultDatabase {
        return app.database
    }

    @Provides
    @Singleton
    fun provideSDK(app: App): SKSdk {
        return app.sdk
    }

    @Provides
    @Singleton
    fun provideApp(): App {
        return App.app
    }

    @Provides
    @Singleton
    fun provideAppCalendar(): IAppCalendar {
        return IAppCalendar.newInstance()
    }

    @Provides
    @Singleton
    fun provideResources(context: Context): Resources {
        return context.resources
    }

    @Provides
    @Singleton
    fun provideAuthSharedPrefs(context: Context): SharedPreferences {
        // Private mode keeps the file readable only by this app, and the same name returns the
        // same preferences object.
        return context.getSharedPreferences(AUTH_SHARED_PREFS, Context.MODE_PRIVATE)
    }

    /**
     * Unscoped, so Dagger calls this on each request, and it always yields false.
     */
    @Provides
    @Named("isAnonymised")
    fun provideAnonymised(): Boolean {
        return false
    }

    private const val AUTH_SHARED_PREFS = "AuthSharedPrefs"
}
