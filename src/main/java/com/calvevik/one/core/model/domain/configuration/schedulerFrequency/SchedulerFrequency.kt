package com.calvevik.one.core.model.domain.configuration.schedulerFrequency

/**
 * The scheduled-test periods offered by the settings screens; [value] is the period in
 * milliseconds, the unit ScheduledConfiguration.frequency is stored in.
 */
enum class SchedulerFrequency(val value: Long) {
    FREQUENCY_1_HOUR(3_600_000L),
    FREQUENCY_6_HOURS(21_600_000L),
    FREQUENCY_12_HOURS(43_200_000L),
    FREQUENCY_24_HOURS(86_400_000L),
}
