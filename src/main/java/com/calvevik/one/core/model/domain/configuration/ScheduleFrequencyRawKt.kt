/*
 * Converts raw frequency entries into ScheduleFrequency values, and the list version filters out
 * incomplete entries before converting each one.
 */
@file:JvmName("ScheduleFrequencyRawKt")

package com.calvevik.one.core.model.domain.configuration

import com.calvevik.one.core.scheduler.ScheduleFrequency

/**
 * Throws NullPointerException when description or interval is null, while translation may stay
 * null.
 */
fun ScheduleFrequencyRaw.frequency(): ScheduleFrequency {
    return ScheduleFrequency(description!!, translation, interval!!)
}

/**
 * A null list gives an empty list.
 */
fun List<ScheduleFrequencyRaw>?.frequency(): List<ScheduleFrequency> {
    return this
        ?.filter { it.description != null && it.interval != null }
        ?.map { it.frequency() }
        ?: listOf()
}
