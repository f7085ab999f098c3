package com.calvevik.one.datetimeutil

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

private const val INTERNATIONAL_DATE_FORMAT = "yyyy-MM-dd HH:mm"

/**
 * A stored ISO date-time as "yyyy-MM-dd HH:mm" in the device's time zone; null or unreadable
 * text gives null.
 */
fun String?.toInternationalDateFormat(): String? =
    this?.let { runCatching { DateTime.parse(it).toString(DateTimeFormat.forPattern(INTERNATIONAL_DATE_FORMAT)) }.getOrNull() }

/** Epoch milliseconds as "yyyy-MM-dd HH:mm" in the device's time zone. */
fun Long?.toInternationalDateFormat(): String? =
    this?.let { DateTime(it).toString(DateTimeFormat.forPattern(INTERNATIONAL_DATE_FORMAT)) }
