/*
 * The reply's points sit at data.data, because this object is itself its data.
 */
package com.calvevik.one.core.model.dto.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MetricData(
    @Expose @SerializedName("data") val data: List<MetricDataPoint>?
)
