/*
 * Builds MainViewModel directly from the update configuration, build configuration and remote
 * config. The provider is unscoped, so each injection site receives its own new instance.
 */
package com.calvevik.one.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calvevik.one.presentation.main.MainViewModel
import com.calvevik.one.updateappmanager.AppBuildConfig
import com.calvevik.one.updateappmanager.AppUpdateConfig
import dagger.Module
import dagger.Provides

@Module
object MainViewModelModule {

    @Provides
    fun provideMainViewModel(
        appUpdateConfig: AppUpdateConfig,
        buildConfig: AppBuildConfig,
        remoteConfig: FirebaseRemoteConfig
    ): MainViewModel = MainViewModel(appUpdateConfig, buildConfig, remoteConfig)
}
