/*
 * One chart point: the date as the server's unparsed string, and its numeric value.
 */
package com.calvevik.one.core.model.dto.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MetricDataPoint(
    @Expose @SerializedName("date") val date: String?,
    @Expose @SerializedName("value") val value: Double
)
