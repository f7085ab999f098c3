package com.calvevik.one.datetimeutil

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

private const val INTERNATIONAL_PATTERN = "yyyy-MM-dd HH:mm"

/**
 * An ISO date-time string shown as "yyyy-MM-dd HH:mm"; null stays null.
 */
fun String?.toInternationalDateFormat(): String? =
    this?.let { DateTime(it).toString(DateTimeFormat.forPattern(INTERNATIONAL_PATTERN)) }

/**
 * Milliseconds since the epoch shown as "yyyy-MM-dd HH:mm"; null stays null.
 */
fun Long?.toInternationalDateFormat(): String? =
    this?.let { DateTime(it).toString(DateTimeFormat.forPattern(INTERNATIONAL_PATTERN)) }
