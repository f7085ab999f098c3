/*
 * Parsed update rules; by default priority is 0 and interval is the largest Long.
 */
package com.calvevik.one.updateappmanager

import java.util.Date

data class AppUpdateConfig(
    val date: Date? = null,
    val minVersion: String = "0.0.0",
    val priority: Long = 0,
    val interval: Long = Long.MAX_VALUE
)
