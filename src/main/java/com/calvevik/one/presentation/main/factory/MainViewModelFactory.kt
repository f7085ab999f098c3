/*
 * Builds a MainViewModel for a ViewModelProvider from the update config, build config and
 * FirebaseRemoteConfig given at construction.
 */
package com.calvevik.one.presentation.main.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calvevik.one.presentation.main.MainViewModel
import com.calvevik.one.updateappmanager.AppBuildConfig
import com.calvevik.one.updateappmanager.AppUpdateConfig

class MainViewModelFactory(
    private val appUpdateConfig: AppUpdateConfig,
    private val buildConfig: AppBuildConfig,
    private val remoteConfig: FirebaseRemoteConfig
) : ViewModelProvider.Factory {

    /**
     * modelClass is not read: each call returns a new MainViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MainViewModel(appUpdateConfig, buildConfig, remoteConfig) as T
}
