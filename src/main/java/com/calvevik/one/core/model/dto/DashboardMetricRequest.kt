package com.calvevik.one.core.model.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.calvevik.one.core.model.dto.dashboard.ChartResultPeriod
import com.calvevik.one.core.model.dto.dashboard.HistoricalResultMetric

/** Asks the analytics of one unit for one metric over one period. */
data class DashboardMetricRequest(
    @Expose @SerializedName("metric") val metric: HistoricalResultMetric,
    @Expose @SerializedName("period") val period: ChartResultPeriod
)
