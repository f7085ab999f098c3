/*
 * Stores the chosen schedule frequency in IScheduledTestState as given, with no range check, and
 * replaces any earlier choice.
 */
package com.calvevik.one.scheduled

import com.calvevik.one.scheduled.model.IScheduledTestState

class FrequencySelectedUseCase(
  private val scheduledTestState: IScheduledTestState,
) {
  fun onFrequencySelected(frequency: Long) {
    scheduledTestState.selectedScheduleFrequency = frequency
  }
}
