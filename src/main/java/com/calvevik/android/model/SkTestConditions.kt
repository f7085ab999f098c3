/*
 * Records two test-condition flags, vehicle use and external antenna, both false by default.
 */
package com.calvevik.android.model

data class SkTestConditions(
    val testConductedInVehicle: Boolean = false,
    val externalAntennaUsed: Boolean = false
)
