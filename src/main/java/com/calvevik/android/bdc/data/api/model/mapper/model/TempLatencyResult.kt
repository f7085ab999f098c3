/*
 * Gson-mapped result of one latency test, with timing, jitter and packet counts plus the helpers
 * from the base class. Unlike the HTTP result it is a plain class, so it has no generated equals,
 * copy or toString.
 */
package com.calvevik.android.bdc.data.api.model.mapper.model

import com.google.gson.annotations.SerializedName
import com.calvevik.android.model.metric.TestEnvironment

class TempLatencyResult(
    @SerializedName("utc_datetime")
    val timestamp: String?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("jitter")
    val jitter: Int?,
    @SerializedName("round_trip_time")
    val roundTripTime: Int?,
    @SerializedName("packets_sent")
    val packetsSent: Int?,
    @SerializedName("packets_received")
    val packetsReceived: Int?,
    @SerializedName("environment")
    var environment: TestEnvironment?,
    @SerializedName("target")
    val target: String?,
    @SerializedName("successes")
    val successes: Int?
) : BaseTempResult()
