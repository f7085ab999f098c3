package com.calvevik.one.core.model.domain

/** How far back the charts reach. */
enum class Period {
    DAY,
    WEEK,
    MONTH,
    YEAR
}
