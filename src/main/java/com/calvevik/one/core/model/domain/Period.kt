package com.calvevik.one.core.model.domain

import com.calvevik.one.core.R

/** How far back the charts reach. */
enum class Period(val labelResourceId: Int) {
    DAY(R.string.period_day),
    WEEK(R.string.period_week),
    MONTH(R.string.period_month),
    YEAR(R.string.period_year)
}
