/*
 * Gson payload for one download or upload measurement, the type BDCTest uses for both. Its
 * measured numbers are all nullable Ints. The locations and cells seen during the test must be
 * given, though empty lists are allowed. The success and connection flags and connectionType are
 * also required, so a failed test can still be sent with null numbers.
 */
package com.calvevik.android.bdc.data.api.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BDCHttpResult(
    @Expose @SerializedName("timespan") val timespan: String?,
    @Expose @SerializedName("duration_millis") val durationMillis: Int?,
    @Expose @SerializedName("bytes") val bytes: Int?,
    @Expose @SerializedName("throughput") val throughput: Int?,
    @Expose @SerializedName("warmup_duration_millis") val warmupDurationMillis: Int?,
    @Expose @SerializedName("warmup_bytes") val warmupBytes: Int?,
    @Expose @SerializedName("locations") val locationList: List<BDCLocation>,
    @Expose @SerializedName("cells") val cells: List<BDCCell>,
    @Expose @SerializedName("client") val client: List<String>?,
    @Expose @SerializedName("successes") val successes: Boolean,
    @Expose @SerializedName("is_connected") val isConnected: Boolean,
    @Expose @SerializedName("is_available") val isAvailable: Boolean,
    @Expose @SerializedName("is_roaming") val isRoaming: Boolean,
    @Expose @SerializedName("is_aggregated") val isAggregated: Boolean?,
    @Expose @SerializedName("connection_type") val connectionType: String,
)
