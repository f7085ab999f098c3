package com.calvevik.one.datetimeutil

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Parses this string with [pattern]; null when it does not match.
 */
fun String.toFormattedDate(pattern: String): Date? = try {
    SimpleDateFormat(pattern, Locale.US).parse(this)
} catch (e: ParseException) {
    null
}
