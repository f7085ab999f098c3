/*
 * Builds SplashViewModel for ViewModelProvider, passing along the configuration, remote config,
 * data cap store, Gson, scheduling and app-update dependencies the factory was constructed with.
 */
package com.calvevik.one.presentation.splash.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.calvevik.one.core.model.domain.configuration.ExecutorConfiguration
import com.calvevik.one.core.model.domain.configuration.ScheduledConfiguration
import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore
import com.calvevik.one.presentation.splash.presentation.SplashViewModel
import com.calvevik.one.scheduled.service.SchedulerDelegate
import com.calvevik.one.updateappmanager.IUpdateAppManager

class SplashViewModelFactory(
    private val initialConfig: ExecutorConfiguration,
    private val remoteConfig: FirebaseRemoteConfig,
    private val dataCapConfigurationStore: DataCapConfigurationStore,
    private val gson: Gson,
    private val scheduledConfiguration: ScheduledConfiguration,
    private val scheduler: SchedulerDelegate,
    private val updateAppManager: IUpdateAppManager
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so this factory suits only requests for SplashViewModel; the as T
     * cast is unchecked because of type erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A new SplashViewModel is built on each call, and every instance shares the same
        // dependency objects held by this factory.
        return SplashViewModel(
            initialConfig = initialConfig,
            remoteConfig = remoteConfig,
            dataCapConfigurationStore = dataCapConfigurationStore,
            gson = gson,
            scheduledConfiguration = scheduledConfiguration,
            scheduler = scheduler,
            updateAppManager = updateAppManager
        ) as T
    }
}
