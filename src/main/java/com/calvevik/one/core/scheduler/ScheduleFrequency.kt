/*
 * Names a scheduling interval, and string conversion yields only its description.
 */
package com.calvevik.one.core.scheduler

data class ScheduleFrequency(
    val description: String,
    val translation: String? = null,
    val interval: Long,
) {
    override fun toString(): String {
        return description
    }
}
