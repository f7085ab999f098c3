/*
 * Exposes scheduler settings from Firebase Remote Config: a boolean enable flag, a long default
 * window, and a JSON schedule. The JSON is parsed with Gson into a RemoteScheduleConfiguration and
 * then mapped to a SchedulerConfiguration.
 */
package com.calvevik.one.scheduled

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.calvevik.one.core.model.domain.configuration.RemoteScheduleConfiguration
import com.calvevik.one.core.model.domain.configuration.schedulerConfiguration
import com.calvevik.one.core.scheduler.SchedulerConfiguration

class SchedulerRemoteConfigRepository(
  private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance(),
  private val gson: Gson = Gson(),
) : ISchedulerRemoteConfigRepository {
  override fun areScheduledTestEnabled(): Boolean = remoteConfig.getBoolean(
    "include_scheduled_test",
  )

  override fun getDefaultWindow(): Long = remoteConfig.getLong("scheduled_test_window")

  override fun getSchedulerConfig(): SchedulerConfiguration {
    val jsonString = remoteConfig.getString("test_schedule")

    // Malformed JSON in the test_schedule value surfaces as a Gson parse exception thrown to the
    // caller, because nothing here catches it.
    return gson
      .fromJson(jsonString, RemoteScheduleConfiguration::class.java)
      .schedulerConfiguration()
  }
}
