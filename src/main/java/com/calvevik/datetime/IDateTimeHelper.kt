/*
 * Exposes UTC and local date-time strings through an interface whose companion builds the
 * implementation around Joda-Time's ISO no-milliseconds formatter.
 */
package com.calvevik.datetime

import datetimehelper.DateTimeHelperImpl
import androidx.annotation.Keep
import org.joda.time.format.ISODateTimeFormat

@Keep
interface IDateTimeHelper
{
    fun utcDateTime() : String
    fun localDateTime() : String

    @Keep
    companion object {
        @Keep
        fun instance(): IDateTimeHelper {
            val formatter = ISODateTimeFormat.dateTimeNoMillis()
            return DateTimeHelperImpl(formatter)
        }
    }
}
