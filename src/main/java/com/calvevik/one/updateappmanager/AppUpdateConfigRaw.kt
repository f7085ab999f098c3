package com.calvevik.one.updateappmanager

/**
 * This is the Gson target. The date stays a string until toAppUpdateConfig converts it.
 */
data class AppUpdateConfigRaw(
    val date: String? = null,
    val minVersion: String = "0.0.0",
    val priority: Long = 0,
    val interval: Long = Long.MAX_VALUE
)
