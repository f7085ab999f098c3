package com.calvevik.android.model

/** Milliseconds; null when no ping came back. */
data class RoundTripTime(
    val average: Double?,
    val min: Double?,
    val max: Double?,
)
