/*
 * Wires the app update settings. The Firebase Remote Config singleton and the shared Gson feed the
 * parser, and the parser's result is cached as the singleton AppUpdateConfig.
 */
package com.calvevik.one.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.calvevik.one.application.DefaultAppBuildConfig
import com.calvevik.one.updateappmanager.AppBuildConfig
import com.calvevik.one.updateappmanager.AppUpdateConfig
import com.calvevik.one.updateappmanager.IAppUpdateRemoteConfigParser
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object ConfigModule {

    /**
     * Unscoped, so each injection gets a fresh DefaultAppBuildConfig.
     */
    @Provides
    fun provideAppBuildConfig(): AppBuildConfig = DefaultAppBuildConfig()

    @Provides
    @Singleton
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    @Provides
    @Singleton
    fun provideAppUpdateRemoteConfigParser(
        firebaseRemoteConfig: FirebaseRemoteConfig,
        gson: Gson
    ): IAppUpdateRemoteConfigParser =
        IAppUpdateRemoteConfigParser.default(firebaseRemoteConfig, gson)

    /**
     * Because of the singleton scope, getAppUpdateConfig runs once per component, and every later
     * injection reuses that first result.
     */
    @Provides
    @Singleton
    fun provideAppUpdateConfig(appUpdateRemoteConfigParser: IAppUpdateRemoteConfigParser): AppUpdateConfig =
        appUpdateRemoteConfigParser.getAppUpdateConfig()
}
