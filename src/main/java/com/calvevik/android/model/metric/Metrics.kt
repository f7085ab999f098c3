/*
 * Groups the device environment, test results and metadata into one Gson object; each of the three
 * parts is nullable.
 */
package com.calvevik.android.model.metric

import com.calvevik.android.model.metric.environment.MetaData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Metrics(
    @Expose @SerializedName("device_environment") val deviceEnvironment: DeviceEnvironment?,
    @Expose @SerializedName("results") val results: TestResults?,
    @Expose @SerializedName("meta_data") val metaData: MetaData?,
)
