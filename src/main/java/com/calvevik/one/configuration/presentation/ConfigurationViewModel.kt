/*
 * Feeds the home screen four LiveData values. initialiseConfiguration posts the remote flag and
 * schedule once; initialiseNetworkMonitor starts observing NetworkStatus, and each change of
 * connection type posts the type and then, from a coroutine in this ViewModel's scope, its ISP
 * name. The observer stays registered until onCleared removes it.
 */
package com.calvevik.one.configuration.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.calvevik.android.model.dto.Result as ApiResult
import com.calvevik.android.model.interactor.IIspInteractor
import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.model.domain.configuration.ExecutorConfiguration
import com.calvevik.one.core.model.domain.configuration.RemoteScheduleConfiguration
import com.calvevik.one.core.model.live.NetworkStatus
import com.calvevik.one.core.model.state.ConnectionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The legacy home screen's state: the current connection, its ISP, whether the test toggles are
 * shown (remote "include_test_toggles") and the stored tests with the remote "test_schedule".
 */
class ConfigurationViewModel(
    private val remoteConfig: FirebaseRemoteConfig?,
    private val executorConfiguration: ExecutorConfiguration,
    private val networkStatus: NetworkStatus,
    private val ispInteractor: IIspInteractor?,
    private val gson: Gson?
) : BaseViewModel() {

    private val _connectionType = MutableLiveData<ConnectionType>()
    val connectionType: LiveData<ConnectionType> get() = _connectionType

    private val _isp = MutableLiveData<String?>()
    val isp: LiveData<String?> get() = _isp

    private val _featureTestTogglesStatus = MutableLiveData<Boolean?>()
    val featureTestTogglesStatus: LiveData<Boolean?> get() = _featureTestTogglesStatus

    /**
     * Pairs the local executor configuration with the schedule read from remote config; the
     * schedule half is null when gson or remoteConfig is null.
     */
    private val _remoteConfiguration = MutableLiveData<Pair<ExecutorConfiguration?, RemoteScheduleConfiguration?>>()
    val remoteConfiguration: LiveData<Pair<ExecutorConfiguration?, RemoteScheduleConfiguration?>> get() = _remoteConfiguration

    /** A new connection type is posted and its ISP looked up again; without a connection it is null. */
    private val networkObserver = Observer<ConnectionType> { type ->
        if (type == _connectionType.value) return@Observer
        // The early return skips repeats, so the ISP is fetched only on a real change; value is
        // set directly because LiveData observers run on the main thread.
        _connectionType.value = type
        // The lookup runs in the ViewModel's scope and is cancelled when it is cleared; a
        // non-success response posts null.
        launch { _isp.postValue(if (type == ConnectionType.NONE) null else fetchIsp()) }
    }

    fun initialiseConfiguration() {
        _featureTestTogglesStatus.postValue(remoteConfig?.getBoolean("include_test_toggles"))
        // Gson parses the "test_schedule" string into the schedule model and returns null for a
        // null string.
        val schedule = gson?.fromJson(remoteConfig?.getString("test_schedule"), RemoteScheduleConfiguration::class.java)
        _remoteConfiguration.postValue(Pair(executorConfiguration, schedule))
    }

    /** Called on every resume; observing again with the same observer adds nothing. */
    fun initialiseNetworkMonitor() {
        // observeForever binds the observer to no lifecycle, so only onCleared removes it.
        networkStatus.observeForever(networkObserver)
    }

    /**
     * The call runs on the IO dispatcher; only a Success result yields a name, its body's
     * data.ispName, which may itself be null.
     */
    private suspend fun fetchIsp(): String? =
        when (val response = withContext(Dispatchers.IO) { ispInteractor?.fetchIspInfo() }) {
            is ApiResult.Success -> response.body?.data?.ispName
            else -> null
        }

    override fun onCleared() {
        // Removing the observer stops NetworkStatus holding this ViewModel after it is cleared.
        networkStatus.removeObserver(networkObserver)
        super.onCleared()
    }
}
