package com.calvevik.one.core.model.dto.dashboard

/** The span a dashboard chart covers, with the number of labels on its time axis. */
enum class ChartResultPeriod(val labelCount: Int) {
    DAY(6),
    DAY_LIST(6),
    WEEK(7),
    WEEK_LIST(7),
    MONTH(4),
    MONTH_LIST(4),
    YEAR(12),
    YEAR_LIST(12)
}
