/*
 * Holds top-level scheduler settings: an optional server list URL, the delay between tests, the
 * schedule and the offered frequencies.
 */
package com.calvevik.one.core.scheduler

data class SchedulerConfiguration(
    val serverListUrl: String?,
    val interTestDelay: Long,
    val schedule: Schedule,
    val scheduleFrequency: List<ScheduleFrequency>,
) {

    companion object {
        const val INTER_TEST_DELAY_DEFAULT: Long = 500L
    }
}
