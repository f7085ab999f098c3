/*
 * Reads the scheduled-test settings from remote config and, when they are enabled, writes the
 * default window into the shared test state. It then snaps the stored frequency to the nearest
 * configured interval.
 */
package com.calvevik.one.scheduled

import com.calvevik.one.scheduled.model.IScheduledTestState

class SchedulerInitUseCase(
  private val remoteConfigRepository: ISchedulerRemoteConfigRepository,
  private val scheduledTestState: IScheduledTestState,
) {
  fun execute(): Long? {
    val areScheduledTestEnabled = remoteConfigRepository.areScheduledTestEnabled()
    if (!areScheduledTestEnabled) {
      // Null means scheduled tests are disabled, and the state is left unchanged.
      return null
    }
    val defaultWindow = remoteConfigRepository.getDefaultWindow()
    // This is set before the selection is read because ScheduledTestState's getter falls back to
    // defaultWindow when nothing is stored.
    scheduledTestState.defaultWindow = defaultWindow

    val scheduleFrequency = remoteConfigRepository.getSchedulerConfig().scheduleFrequency
    val selectedFrequency = scheduledTestState.selectedScheduleFrequency
    // Snap to the configured frequency closest to the current selection.
    scheduledTestState.selectedScheduleFrequency =
      scheduleFrequency.minByOrNull {
        // With intervals 3600 and 86400 and a stored 7200, the distances are 3600 and 79200, so
        // 3600 is chosen. An empty list falls back to the default window.
        kotlin.math.abs(it.interval - selectedFrequency)
      }?.interval ?: defaultWindow

    return scheduledTestState.selectedScheduleFrequency
  }
}
