/*
 * Produces UTC timestamp strings that use an RFC 822 offset instead of a literal Z. One extension
 * formats epoch milliseconds directly. The other first parses a Z-suffixed UTC string and returns
 * null when parsing fails.
 */
package com.calvevik.android.util

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Z pattern letters print an RFC 822 offset, so 0L gives 1970-01-01T00:00:00+0000.
 */
fun Long.toUTCString(): String {
    val format: DateFormat = SimpleDateFormat(
        "yyyy'-'MM'-'dd'T'HH':'mm':'ssZZZZZ",
        Locale.ROOT
    )
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(Date(this))
}

fun String.toUTCString(): String? {
    val format: DateFormat = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        Locale.ROOT
    ) // e.g. 2021-02-23T16:39:41Z
    format.timeZone = TimeZone.getTimeZone("UTC")
    var date: Date? = null
    try {
        // Input without a literal trailing Z, such as 2021-02-23T16:39:41+01:00, throws here. That
        // leaves date null, so the function returns null.
        date = format.parse(this)
    } catch (e: ParseException) {
        "error parsing date string: ${this}"
    }

    val formatResult: DateFormat = SimpleDateFormat(
        "yyyy'-'MM'-'dd'T'HH':'mm':'ssZZZZZ",
        Locale.ROOT
    )
    formatResult.timeZone = TimeZone.getTimeZone("UTC")

    return if (date != null)
        formatResult.format(date)
    else
        null
}
