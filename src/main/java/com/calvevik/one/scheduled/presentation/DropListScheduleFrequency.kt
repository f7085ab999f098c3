package com.calvevik.one.scheduled.presentation

/**
 * Holds the label shown for a frequency together with its interval.
 */
internal data class DropListScheduleFrequency(val description: String, val interval: Long) {

    override fun toString(): String {
        // Lists that render items through toString show the description text
        // instead of the interval as a number
        return description
    }
}
