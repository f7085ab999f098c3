package com.calvevik.one.core.util.dateTime

/**
 * Date strings for the stored results and the export range. Every format is a Joda-Time pattern.
 */
interface DateTimeHelper {

    fun parseDateString(date: String, format: String): String

    fun parseUTCEpochDate(epochMillis: Long, format: String): String

    fun getEndOfDay(format: String): String

    fun parseDateStringWithOffset(date: String, format: String): String

    fun getDateTimeFormatByLocale(): String
}
