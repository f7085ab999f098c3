/*
 * A ViewModel factory that holds the remote config, executor configuration, network status, ISP
 * interactor and Gson, and passes all five to a new ConfigurationViewModel each time it is asked.
 */
package com.calvevik.one.configuration.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.calvevik.android.model.interactor.IIspInteractor
import com.calvevik.one.configuration.presentation.ConfigurationViewModel
import com.calvevik.one.core.model.domain.configuration.ExecutorConfiguration
import com.calvevik.one.core.model.live.NetworkStatus

class ConfigurationViewModelFactory(
    private val remoteConfig: FirebaseRemoteConfig?,
    private val executorConfiguration: ExecutorConfiguration,
    private val networkStatus: NetworkStatus,
    private val ispInteractor: IIspInteractor?,
    private val gson: Gson?
) : ViewModelProvider.Factory {

    /**
     * create ignores modelClass and always builds a ConfigurationViewModel. The unchecked cast
     * means asking for any other type fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ConfigurationViewModel(
                remoteConfig,
                executorConfiguration,
                networkStatus,
                ispInteractor,
                gson
            ) as T
    }
}
