/*
 * Gson model of an analytics reply; metricData is null when the JSON lacks data.
 */
package com.calvevik.one.core.model.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.calvevik.one.core.model.dto.dashboard.MetricData

data class DashboardMetricResponse(
    @Expose @SerializedName("data") val metricData: MetricData?
)
