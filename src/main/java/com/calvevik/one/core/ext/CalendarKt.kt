/*
 * Splits time into consecutive buckets along one Calendar field, and reads that field's values at
 * each step for labels. Both functions move the receiver calendar itself, so callers that need the
 * original time must pass a copy.
 */
package com.calvevik.one.core.ext

import java.util.Calendar
import kotlin.math.sign

fun Calendar.getTimeRanges(field: Int, numberOfSteps: Int, stepWidth: Int): Array<LongProgression> {
    val timestamps: Array<Long> = Array(numberOfSteps + 1) { 0 }
    // Clears every field finer than the stepped one
    if (field != Calendar.MILLISECOND) {
        set(Calendar.MILLISECOND, 0)
        if (field != Calendar.SECOND) {
            set(Calendar.SECOND, 0)
            if (field != Calendar.MINUTE) {
                set(Calendar.MINUTE, 0)
                if (field != Calendar.HOUR_OF_DAY) {
                    set(Calendar.HOUR_OF_DAY, 0)
                    if (field != Calendar.DAY_OF_MONTH) {
                        set(Calendar.DAY_OF_MONTH, 1)
                        if (field != Calendar.MONTH) {
                            set(Calendar.MONTH, 0)
                            if (field != Calendar.YEAR) {
                                set(Calendar.YEAR, 0)
                            }
                        }
                    }
                }
            }
        }
    }
    // A negative step first moves one unit forward so buckets run down from the end of the current
    // unit, for example 15:00, 14:00, 13:00 for a step of -1.
    if (stepWidth.sign == -1) {
        add(field, 1)
    }
    timestamps[0] = timeInMillis
    if (numberOfSteps > 0) {
        (1..numberOfSteps).forEach {
            add(field, stepWidth)
            timestamps[it] = timeInMillis
        }
    }
    // There are numberOfSteps buckets over numberOfSteps + 1 timestamps; with step 1 from 14:00
    // they are 14:00 until 15:00, 15:00 until 16:00 and so on, excluding each end, while downward
    // buckets include both ends.
    val ranges: Array<LongProgression> = Array(numberOfSteps) { LongRange(0, 0) }

    timestamps.forEachIndexed { i, _ ->
        if (timestamps[i] != timestamps.last()) {
            ranges[i] = if (stepWidth.sign == 1) {
                timestamps[i] until timestamps[i + 1]
            } else {
                timestamps[i] downTo timestamps[i + 1]
            }
        }
    }

    return ranges
}

/**
 * numberOfSteps must be at least 1, because index 0 is always written.
 */
fun Calendar.getLabelValues(field: Int, numberOfSteps: Int, stepWidth: Int): IntArray {
    val labels = IntArray(numberOfSteps) { 0 }
    labels[0] = get(field)
    if (numberOfSteps > 1) {
        (1 until numberOfSteps).forEach {
            add(field, stepWidth)
            labels[it] = get(field)
        }
    }
    return labels
}
