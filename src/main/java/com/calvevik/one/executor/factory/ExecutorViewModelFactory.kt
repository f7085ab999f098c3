/*
 * Lets a ViewModelProvider build ExecutorViewModel with constructor arguments the default factory
 * cannot supply. The factory holds every dependency and configuration value and passes them on
 * unchanged, in the same order, on each create call.
 */
package com.calvevik.one.executor.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calvevik.android.model.agent.impl.TestAgent
import com.calvevik.android.model.interactor.impl.IspInteractor
import com.calvevik.android.model.state.ILocalStore
import com.calvevik.android.network.server.IServerSelection
import com.calvevik.one.core.model.domain.configuration.ExecutorConfiguration
import com.calvevik.one.core.model.domain.configuration.RemoteScheduleConfiguration
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.core.model.state.ConnectionType
import com.calvevik.one.executor.presentation.ExecutorViewModel

class ExecutorViewModelFactory(
    private val remoteConfig: FirebaseRemoteConfig,
    private val executorConfiguration: ExecutorConfiguration?,
    private val remoteScheduleConfiguration: RemoteScheduleConfiguration?,
    private val serverSelection: IServerSelection,
    private val ispInteractor: IspInteractor,
    private val testAgent: TestAgent,
    private val repository: ResultRepository,
    private val connectionType: ConnectionType?,
    private val connectionName: String?,
    private val ispName: String?,
    private val localStore: ILocalStore?,
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always builds ExecutorViewModel, so requesting any other type fails
     * with a ClassCastException where the result is used. Each call builds a new instance; keeping
     * it across configuration changes is up to the ViewModelProvider that calls this.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ExecutorViewModel(
            remoteConfig, executorConfiguration, remoteScheduleConfiguration, serverSelection,
            ispInteractor, testAgent, repository, connectionType, connectionName, ispName, localStore
        ) as T
    }
}
