/*
 * Scheduled test values stored as read-write Longs. newInstance wraps the given Context in a new
 * ScheduledTestState on every call.
 */
package com.calvevik.one.scheduled.model

import android.content.Context

interface IScheduledTestState {
  var defaultWindow: Long
  var selectedScheduleFrequency: Long
  var lastScheduledTestTimestamp: Long

  companion object {
    fun newInstance(context: Context): IScheduledTestState = ScheduledTestState(context)
  }
}
