/*
 * Source of scheduler settings: an on/off flag for scheduled tests, a default window and a
 * SchedulerConfiguration. instance() returns a new SchedulerRemoteConfigRepository on every call.
 */
package com.calvevik.one.scheduled

import com.calvevik.one.core.scheduler.SchedulerConfiguration

interface ISchedulerRemoteConfigRepository {
  fun areScheduledTestEnabled(): Boolean

  fun getDefaultWindow(): Long

  fun getSchedulerConfig(): SchedulerConfiguration

  companion object {
    fun instance(): ISchedulerRemoteConfigRepository = SchedulerRemoteConfigRepository()
  }
}
