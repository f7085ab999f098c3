/*
 * Maps a schedule configuration's snake_case JSON keys onto nullable fields through
 * SerializedName, and implements Serializable so the object, with its nested schedule and
 * frequency list, can go through Java serialization.
 */
package com.calvevik.one.core.model.domain.configuration

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RemoteScheduleConfiguration(
    @Expose
    @SerializedName("server_list_url")
    val serverListUrl: String?,
    @Expose
    @SerializedName("inter_test_delay")
    val interTestDelay: Long?,
    @Expose
    @SerializedName("schedule")
    val schedule: ScheduleRaw?,
    @Expose
    @SerializedName("schedule_frequency")
    val scheduleFrequencies: List<ScheduleFrequencyRaw>?,
) : Serializable
