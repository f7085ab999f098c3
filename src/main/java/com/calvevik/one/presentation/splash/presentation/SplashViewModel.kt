/*
 * Runs the splash screen's startup work: it fetches and activates Firebase Remote Config, then, in
 * the completion callback, works out the data-cap state, schedules or cancels the background test
 * and narrows the test schema, posting each result to LiveData. App update handling is passed to
 * the injected update manager, whose state is exposed as it is and which is released in onCleared.
 * Callers start the flow with initialiseRemoteConfiguration. configurationLoaded only reports
 * whether the fetch succeeded: the derived values are posted in either case, built from whatever
 * values Remote Config holds at that moment.
 */
package com.calvevik.one.presentation.splash.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.model.domain.DataCap
import com.calvevik.one.core.model.domain.configuration.ExecutorConfiguration
import com.calvevik.one.core.model.domain.configuration.RemoteScheduleConfiguration
import com.calvevik.one.core.model.domain.configuration.ScheduledConfiguration
import com.calvevik.one.core.model.domain.configuration.datacap.DataCapConfiguration
import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore
import com.calvevik.one.scheduled.service.SchedulerDelegate
import com.calvevik.one.updateappmanager.AppUpdateState
import com.calvevik.one.updateappmanager.IUpdateAppManager

import org.joda.time.DateTime

class SplashViewModel(
    private val initialConfig: ExecutorConfiguration,
    private val remoteConfig: FirebaseRemoteConfig,
    private val dataCapConfigurationStore: DataCapConfigurationStore,
    private val gson: Gson,
    private val scheduledConfiguration: ScheduledConfiguration,
    private val scheduler: SchedulerDelegate,
    private var updateAppManager: IUpdateAppManager
) : BaseViewModel() {

    private val _configurationLoading: MutableLiveData<Boolean> = MutableLiveData()
    private val _configurationLoaded: MutableLiveData<Boolean> = MutableLiveData()
    private val _schema: MutableLiveData<ExecutorConfiguration> = MutableLiveData()
    private val _dataCap: MutableLiveData<DataCapConfiguration> = MutableLiveData()
    val configurationLoading: LiveData<Boolean>
        get() = _configurationLoading
    val configurationLoaded: LiveData<Boolean>
        get() = _configurationLoaded
    val schema: LiveData<ExecutorConfiguration>
        get() = _schema
    val dataCap: LiveData<DataCapConfiguration>
        get() = _dataCap
    /**
     * Exposed directly from the update manager, so observers see its LiveData instance and this
     * class never posts to it.
     */
    val appUpdateState: LiveData<AppUpdateState>
        get() = updateAppManager.appUpdateState

    /**
     * The update manager is tied to this ViewModel's lifetime and is released here when the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()

        updateAppManager.onDestroy()
    }

    fun checkAppUpdate() {
        updateAppManager.checkAppUpdate()
    }

    fun completeAppUpdate() {
        updateAppManager.completeUpdate()
    }

    /**
     * Activity result codes from the update flow are passed on unchanged so the manager can act on
     * the outcome.
     */
    fun handleResult(requestCode: Int, resultCode: Int) {
        updateAppManager.handleResult(requestCode, resultCode)
    }

    /**
     * A retry is the same call as the first check.
     */
    fun retryAppUpdate() {
        updateAppManager.checkAppUpdate()
    }

    @SuppressWarnings("MaxLineLength")
    fun initialiseRemoteConfiguration() {
        // Loading is signalled before the asynchronous fetch starts. The listener below runs
        // whether the task succeeds, fails or is cancelled.
        _configurationLoading.postValue(true)
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            configureDataCap(remoteConfig, dataCapConfigurationStore.getConfiguration())
            configScheduler(remoteConfig)
            updateSchema(remoteConfig)

            // Within the completion listener, isSuccessful is the deciding term, so a failed or
            // cancelled fetch posts false even though the values above were still posted.
            _configurationLoaded.postValue(task.isComplete && task.isSuccessful)
        }
    }

    private fun configScheduler(remoteConfig: FirebaseRemoteConfig) {
        // Both the remote flag and the local setting must be true. Otherwise any existing schedule
        // is cancelled, so turning the flag off remotely removes a job that was scheduled earlier.
        if (remoteConfig.getBoolean("include_scheduled_test") && scheduledConfiguration.enabled) {
            scheduler.schedule(scheduledConfiguration)
        } else {
            scheduler.cancel()
        }
    }

    private fun configureDataCap(
        remoteConfig: FirebaseRemoteConfig,
        dataCapConfiguration: DataCapConfiguration?
    ) {
        // A null stored configuration is not a first run and goes to the else branch.
        if (dataCapConfiguration?.isFirstRun == true) {
            // The remote default is converted through DataCap.fromValue, and its capValue is
            // stored in the copy below.
            val defaultDataCap = remoteConfig.getLong("default_data_cap")
            // First run: apply the remote default cap, keep the other settings and reset the fifth field
            _dataCap.postValue(
                dataCapConfiguration.copy(
                    false,
                    dataCapConfiguration.dataCapEnabled,
                    DataCap.fromValue(defaultDataCap).capValue,
                    dataCapConfiguration.dataCapResetDay,
                    0L
                )
            )
        } else {
            // With no stored configuration, the cycle day falls back to 1 and the reset epoch to
            // 0.
            val cycleDay = dataCapConfiguration?.dataCapResetDay ?: 1
            val resetEpoch = dataCapConfiguration?.dataCapResetEpoch ?: 0L
            val now = DateTime.now()

            // An epoch of 0 always passes this check. For example, a stored epoch in the past
            // posts a copy with monthly usage zeroed and the reset day kept, without changing the
            // epoch. A null configuration posts null here, because the safe-call copy yields null.
            if (now.millis >= resetEpoch) {
                _dataCap.postValue(
                    dataCapConfiguration?.copy(
                        dataCapMonthlyUsage = 0,
                        dataCapResetDay = cycleDay
                    )
                )
            } else {
                // The reset time is still in the future, so the stored configuration is posted
                // unchanged.
                _dataCap.postValue(dataCapConfiguration)
            }
        }
    }

    private fun updateSchema(remoteConfig: FirebaseRemoteConfig) {
        val json = remoteConfig.getString("test_schedule")
        // Typed as nullable so that a missing schedule turns every test off through the safe calls
        // below.
        val configurationFetched: RemoteScheduleConfiguration? =
            gson.fromJson<RemoteScheduleConfiguration>(
                json,
                RemoteScheduleConfiguration::class.java
            )

        // A test is enabled only when the initial configuration includes it and the remote
        // schedule explicitly enables it. For example, includeDownload true with no
        // downloadConfiguration in the JSON gives false.
        val latency = if (initialConfig.includeLatency)
            configurationFetched?.schedule?.latencyConfiguration?.enabled == true else false
        val download = if (initialConfig.includeDownload)
            configurationFetched?.schedule?.downloadConfiguration?.enabled == true else false
        val upload = if (initialConfig.includeUpload)
            configurationFetched?.schedule?.uploadConfiguration?.enabled == true else false
        val youtube = if (initialConfig.includeYouTube)
            configurationFetched?.schedule?.youTubeConfiguration?.enabled == true else false
        val webGet = if (initialConfig.includeWebGet)
            configurationFetched?.schedule?.webGetConfiguration?.enabled == true else false

        val configuration = ExecutorConfiguration(
            includeLatency = latency,
            includeDownload = download,
            includeUpload = upload,
            includeYouTube = youtube,
            includeWebGet = webGet
        )

        _schema.postValue(configuration)
    }
}
