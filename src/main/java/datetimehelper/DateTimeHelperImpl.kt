package datetimehelper

import com.calvevik.datetime.IDateTimeHelper
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormatter

/**
 * The current time, in UTC or in the device's zone, written with the given formatter.
 */
class DateTimeHelperImpl(private val formatter: DateTimeFormatter) : IDateTimeHelper {
    override fun utcDateTime(): String = formatter.print(DateTime.now(DateTimeZone.UTC))

    override fun localDateTime(): String = formatter.print(DateTime.now())
}
