/*
 * Update rules as read from JSON, with the date as text. The mapper parses that date with the
 * year-month-day pattern and copies the other fields unchanged.
 */
package com.calvevik.one.updateappmanager

import com.calvevik.one.datetimeutil.toFormattedDate

data class AppUpdateConfigRaw(
    val date: String? = null,
    val minVersion: String = "0.0.0",
    val priority: Long = 0,
    val interval: Long = Long.MAX_VALUE
)

fun AppUpdateConfigRaw.toAppUpdateConfig() = AppUpdateConfig(
    date = date?.toFormattedDate("yyyy-MM-dd"),
    minVersion = minVersion,
    priority = priority,
    interval = interval
)
