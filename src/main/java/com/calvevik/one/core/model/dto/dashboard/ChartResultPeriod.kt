package com.calvevik.one.core.model.dto.dashboard

import com.calvevik.one.core.R

/** The span a dashboard chart covers, with its label and the number of labels on its time axis. */
enum class ChartResultPeriod(val labelCount: Int, val labelResId: Int) {
    DAY(6, R.string.period_day),
    DAY_LIST(6, R.string.period_day),
    WEEK(7, R.string.period_week),
    WEEK_LIST(7, R.string.period_week),
    MONTH(4, R.string.period_month),
    MONTH_LIST(4, R.string.period_month),
    YEAR(12, R.string.period_year),
    YEAR_LIST(12, R.string.period_year)
}
