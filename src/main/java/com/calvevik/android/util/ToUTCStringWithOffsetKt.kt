/*
 * Rewrites an offset timestamp as its UTC wall-clock time followed by the device default zone's
 * offset.
 */
package com.calvevik.android.util

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatterBuilder

fun String.toUTCStringWithOffset(): String {
    val dateString = DateTimeFormat.forPattern("yyyy'-'MM'-'dd'T'HH':'mm':'ssZZ").withZoneUTC().parseDateTime(this)
        .toString(DateTimeFormat.forPattern("yyyy'-'MM'-'dd'T'HH':'mm':'ss")) // remove time zone information
    val builder = DateTimeFormatterBuilder().appendLiteral(dateString)
        .appendTimeZoneOffset(null, true, 2, 2)
    // The literal fixes the digits, so DateTime(this) only picks the instant whose default-zone
    // offset is printed. For example, 2021-02-23T17:39:41+01:00 in a +02:00 zone gives
    // 2021-02-23T16:39:41+02:00.
    return builder.toFormatter().withOffsetParsed().withZone(DateTimeZone.getDefault()).print(DateTime(this))
}
