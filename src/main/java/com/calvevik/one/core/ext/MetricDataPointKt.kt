/*
 * Chart data points become display numbers and date labels. Values are converted according to the
 * speed-test type and passed to round(3), and dates are formatted with Joda-Time patterns chosen
 * by the chart period.
 */
package com.calvevik.one.core.ext

import com.calvevik.android.extensions.convertBytesToMegabits
import com.calvevik.one.core.model.dto.dashboard.ChartResultPeriod
import com.calvevik.one.core.model.dto.dashboard.MetricDataPoint
import com.calvevik.one.core.model.state.RealSpeedTestType

import org.joda.time.DateTime

fun MetricDataPoint.getFormattedDataPoint(realSpeedTestType: RealSpeedTestType?) =
    when (realSpeedTestType) {
        RealSpeedTestType.DOWNLOAD,
        RealSpeedTestType.UPLOAD -> value.convertBytesToMegabits().round(3)
        // Jitter and latency are divided by 1000, so 45000 gives 45. A null or unlisted type
        // yields 0F.
        RealSpeedTestType.JITTER,
        RealSpeedTestType.LATENCY -> (value / 1000).round(3)
        RealSpeedTestType.PACKET_LOSS -> value.round(3)
        else -> 0F
    }

fun MetricDataPoint.getFormattedDate(period: ChartResultPeriod?): String {
    val dateTime = DateTime(date)
    // DAY, WEEK, MONTH and YEAR use a single short field, while the _LIST variants give a fuller
    // date. A null or any other period falls back to "dd MMM HH:mm".
    return when (period) {
        ChartResultPeriod.DAY -> dateTime.toString("HH")
        ChartResultPeriod.DAY_LIST -> dateTime.toString("HH:mm")
        ChartResultPeriod.WEEK -> dateTime.toString("E")
        ChartResultPeriod.WEEK_LIST -> dateTime.toString("dd MMM YYYY")
        ChartResultPeriod.MONTH -> dateTime.toString("dd")
        ChartResultPeriod.MONTH_LIST -> dateTime.toString("dd MMM YYYY")
        ChartResultPeriod.YEAR -> dateTime.toString("MMM")
        ChartResultPeriod.YEAR_LIST -> dateTime.toString("MMM YYYY")
        else -> dateTime.toString("dd MMM HH:mm")
    }
}
