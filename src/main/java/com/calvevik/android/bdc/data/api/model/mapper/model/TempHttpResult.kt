/*
 * Gson-mapped result of one HTTP transfer test, used for download or upload, and it inherits the
 * cell, location and success helpers. Every field is nullable, so absent JSON keys stay null, and
 * environment is a var so it can be reassigned after parsing.
 */
package com.calvevik.android.bdc.data.api.model.mapper.model

import com.google.gson.annotations.SerializedName
import com.calvevik.android.model.metric.TestEnvironment

data class TempHttpResult(
    @SerializedName("utc_datetime")
    val timestamp: String?,
    @SerializedName("bytes_transferred")
    val bytesTransferred: Int?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("environment")
    var environment: TestEnvironment?,
    @SerializedName("target")
    val target: String?,
    @SerializedName("successes")
    val successes: Int?,
    @SerializedName("warmup_duration")
    val warmupDuration: Int?,
    @SerializedName("warmup_bytes")
    val warmupBytes: Int?,
    @SerializedName("throughput")
    val throughput: Int?
) : BaseTempResult()
