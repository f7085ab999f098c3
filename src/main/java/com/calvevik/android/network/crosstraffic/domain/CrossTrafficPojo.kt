package com.calvevik.android.network.crosstraffic.domain

/**
 * Bytes received and sent over one interval, by this app, by other apps and in total.
 */
data class CrossTrafficPojo(
    val rxThisApp: Long,
    val txThisApp: Long,
    val rxOtherApp: Long,
    val txOtherApp: Long,
    val rxAllApp: Long,
    val txAllApp: Long,
    val isCrossTrafficDetected: Boolean,
)
