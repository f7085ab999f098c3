package com.calvevik.one.core.util.dateTime

import android.content.Context
import android.text.format.DateFormat

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

import java.util.Locale

class DateTimeHelperImpl(private val context: Context) : DateTimeHelper {

    /**
     * An ISO date without an offset is read in the device's time zone.
     */
    override fun parseDateString(date: String, format: String): String =
        DateTime.parse(date).toString(format)

    override fun parseUTCEpochDate(epochMillis: Long, format: String): String =
        DateTime(epochMillis, DateTimeZone.UTC).toString(format)

    override fun getEndOfDay(format: String): String =
        DateTime.now().millisOfDay().withMaximumValue().toString(format)

    /**
     * The stored date keeps the offset it was written with ("yyyy-MM-dd'T'HH:mm:ssZ"); it is shown
     * in the device's time zone.
     */
    override fun parseDateStringWithOffset(date: String, format: String): String =
        ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(date)
            .withZone(DateTimeZone.getDefault())
            .toString(format, Locale.getDefault())

    override fun getDateTimeFormatByLocale(): String {
        val locale = Locale.getDefault()
        val time = if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"
        return "${DateFormat.getBestDateTimePattern(locale, "dMMMyyyy")} $time"
    }
}
