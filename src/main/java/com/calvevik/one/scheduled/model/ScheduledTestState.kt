/*
 * Holds scheduled-test state. The default window is kept only in memory, while the selected
 * frequency and the last test timestamp are stored as longs in a private SharedPreferences file
 * through SharedPreferencesHelper. The frequency getter falls back to the current defaultWindow,
 * so defaultWindow should be assigned before the frequency is first read.
 */
package com.calvevik.one.scheduled.model

import android.content.Context
import android.content.SharedPreferences

import com.calvevik.android.util.SharedPreferencesHelper

class ScheduledTestState(
  context: Context,
  private var sharedPreferences: SharedPreferences = context.getSharedPreferences(
    KEY_SCHEDULED_TEST_STATE_STORE,
    Context.MODE_PRIVATE,
  ),
) : IScheduledTestState {
  /**
   * This value is not persisted, so each new instance starts at DEFAULT_FREQUENCY until it is
   * reassigned.
   */
  override var defaultWindow: Long = DEFAULT_FREQUENCY

  override var selectedScheduleFrequency: Long
    get() = SharedPreferencesHelper.getLong(
      sharedPreferences,
      KEY_SCHEDULED_TEST_STATE_FREQUENCY,
      defaultValue = defaultWindow,
    )
    set(value) {
      SharedPreferencesHelper.putLong(
        sharedPreferences,
        KEY_SCHEDULED_TEST_STATE_FREQUENCY,
        value,
      )
    }

  /**
   * The getter returns -1 until a timestamp has been stored.
   */
  override var lastScheduledTestTimestamp: Long
    get() = SharedPreferencesHelper.getLong(
      sharedPreferences,
      KEY_LAST_SCHEDULED_TEST_TIMESTAMP,
      defaultValue = -1L,
    )
    set(value) {
      SharedPreferencesHelper.putLong(
        sharedPreferences,
        KEY_LAST_SCHEDULED_TEST_TIMESTAMP,
        value,
      )
    }

  private companion object {
    private const val KEY_SCHEDULED_TEST_STATE_STORE = "sam::knows::scheduler::store"
    private const val KEY_SCHEDULED_TEST_STATE_FREQUENCY = "sam::knows::scheduler::frequency"
    private const val KEY_LAST_SCHEDULED_TEST_TIMESTAMP = "last::scheduled::test::timestamp"
    private const val DEFAULT_FREQUENCY = 82500L
  }
}
