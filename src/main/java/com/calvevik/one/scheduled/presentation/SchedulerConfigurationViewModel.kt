/*
 * Holds the working scheduled-test configuration and exposes it as LiveData, along with the remote
 * test schedule, the scheduled window and the last result. Every setter replaces the configuration
 * with a copy that changes one field, then posts it. The setters do not schedule anything; the
 * screen's observer saves and schedules. schedule passes the current configuration to
 * SchedulerDelegate and posts the window it returns. All updates use postValue, so observers get
 * them later on the main thread, and of several quick posts only the last is delivered.
 */
package com.calvevik.one.scheduled.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.model.domain.configuration.RemoteScheduleConfiguration
import com.calvevik.one.core.model.domain.configuration.ScheduledConfiguration
import com.calvevik.one.core.model.domain.configuration.schedulerConfiguration
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.core.scheduler.SchedulerConfiguration
import com.calvevik.one.scheduled.FrequencySelectedUseCase
import com.calvevik.one.scheduled.service.SchedulerDelegate

class SchedulerConfigurationViewModel(
    private val remoteConfiguration: FirebaseRemoteConfig,
    private var configuration: ScheduledConfiguration,
    private val scheduler: SchedulerDelegate,
    private val frequencySelectedUseCase: FrequencySelectedUseCase,
    private val repository: ResultRepository?
) : BaseViewModel() {

    private val _remoteSchedule = MutableLiveData<SchedulerConfiguration>()
    val remoteSchedule: LiveData<SchedulerConfiguration> get() = _remoteSchedule

    private val _schedulerWindow = MutableLiveData<Long>()
    val schedulerWindow: LiveData<Long> get() = _schedulerWindow

    private val _schedulerConfiguration = MutableLiveData<ScheduledConfiguration>()
    val schedulerConfiguration: LiveData<ScheduledConfiguration> get() = _schedulerConfiguration

    private val _lastResult = MutableLiveData<ResultEntity?>()
    val lastResult: LiveData<ResultEntity?> get() = _lastResult

    /**
     * Parses the remote config string "test_schedule" with Gson. If parsing yields null, the ?.
     * posts a null remote schedule.
     */
    fun initialise() {
        val remoteConfig =
            remoteConfiguration
                .getString("test_schedule")
                .let {
                    Gson().fromJson(it, RemoteScheduleConfiguration::class.java)
                        ?.schedulerConfiguration()
                }

        _remoteSchedule.postValue(remoteConfig)
        _schedulerConfiguration.postValue(configuration)
    }

    suspend fun loadLastResult() {
        // A null repository posts null, which hides the last-result views.
        _lastResult.postValue(repository?.loadLastScheduledResultRequisite())
    }

    /**
     * Stores the choice through the use case, then reschedules so the new interval is applied. The
     * posted window lets the spinner follow.
     */
    fun onFrequencySelected(frequency: Long) {
        frequencySelectedUseCase.onFrequencySelected(frequency)
        schedule()
    }

    fun schedule() {
        // The window returned by the delegate is posted so the screen can select the matching
        // frequency.
        val frequency = scheduler.schedule(configuration)
        _schedulerWindow.postValue(frequency)
    }

    /**
     * Posts nothing. The screen's controls follow the configuration LiveData only.
     */
    fun cancel() {
        scheduler.cancel()
    }

    /**
     * Scheduling or cancelling happens in the screen's configuration observer, not here.
     */
    fun setScheduledTestEnabled(enabled: Boolean) {
        configuration = configuration.copy(enabled = enabled)
        _schedulerConfiguration.postValue(configuration)
    }

    fun setIncludeDownload(include: Boolean) {
        configuration = configuration.copy(includeDownload = include)
        _schedulerConfiguration.postValue(configuration)
    }

    fun setIncludeLatency(include: Boolean) {
        configuration = configuration.copy(includeLatency = include)
        _schedulerConfiguration.postValue(configuration)
    }

    fun setIncludeUpload(include: Boolean) {
        configuration = configuration.copy(includeUpload = include)
        _schedulerConfiguration.postValue(configuration)
    }

    fun setIncludeYouTube(include: Boolean) {
        configuration = configuration.copy(includeYouTube = include)
        _schedulerConfiguration.postValue(configuration)
    }

    fun setIncludeWebGet(include: Boolean) {
        configuration = configuration.copy(includeWebGet = include)
        _schedulerConfiguration.postValue(configuration)
    }

    fun setIdleConstraint(idle: Boolean) {
        configuration = configuration.copy(waitForIdle = idle)
        _schedulerConfiguration.postValue(configuration)
    }

    fun setChargingConstraint(charging: Boolean) {
        configuration = configuration.copy(waitForCharge = charging)
        _schedulerConfiguration.postValue(configuration)
    }

    /**
     * The roaming flag is left as it is. The screen disables the roaming toggle instead.
     */
    fun setNetworkConstraint(wifiOnly: Boolean) {
        configuration = configuration.copy(wifiOnly = wifiOnly)
        _schedulerConfiguration.postValue(configuration)
    }

    fun setRoamingConstraint(allowRoaming: Boolean) {
        configuration = configuration.copy(allowRoaming = allowRoaming)
        _schedulerConfiguration.postValue(configuration)
    }

    fun setShowNotification(enabled: Boolean) {
        configuration = configuration.copy(showNotification = enabled)
        _schedulerConfiguration.postValue(configuration)
    }
}
