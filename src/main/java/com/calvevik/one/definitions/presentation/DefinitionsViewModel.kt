/*
 * Holds the test schedule parsed from the Remote Config string "test_schedule" and exposes it as
 * read-only LiveData. initialise does the parsing with Gson and publishes the result.
 */
package com.calvevik.one.definitions.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.model.domain.configuration.RemoteScheduleConfiguration
import com.calvevik.one.core.model.domain.configuration.ScheduleRaw

class DefinitionsViewModel(
    private val remoteConfig: FirebaseRemoteConfig?,
    private val gson: Gson?,
) : BaseViewModel() {

    private val _schedule: MutableLiveData<ScheduleRaw?> = MutableLiveData()
    val schedule: LiveData<ScheduleRaw?>
        get() = _schedule

    fun initialise() {
        val schedule =
            gson?.fromJson(
                remoteConfig?.getString("test_schedule"),
                RemoteScheduleConfiguration::class.java
            )?.schedule
        // postValue hands the value to the main thread asynchronously. If gson is null, or the
        // parse or its schedule yields null, null is posted and the activity hides every card.
        _schedule.postValue(schedule)
    }
}
