/*
 * Maps the JSON of a jitter test report: a data object holding a unit id and the jitter figures.
 * Every field is nullable, so absent JSON fields stay null. Latency and percentage complete are
 * typed Number, so either integer or fractional values parse.
 */
package com.calvevik.android.model.dto

import com.google.gson.annotations.SerializedName

/**
 * The top-level wrapper; data stays null when absent.
 */
data class TTJitterResultDTO(
    @SerializedName("data") val data: TTJitterData?,
)

data class TTJitterData(
    @SerializedName("unit_id") val unitId: Int?,
    @SerializedName("jitter") val jitterTestData: TTJitterTestData?,
)

/**
 * Holds the stream settings (packet size, rate, duration), the sent and received counts for each
 * direction, the jitter in each direction, loss, the opinion score, and the counts.
 */
data class TTJitterTestData(
    @SerializedName("percentage_complete") val percentageComplete: Number?,
    @SerializedName("latency") val latency: Number?,
    @SerializedName("target") val target: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("packet_size") val packetSize: Int?,
    @SerializedName("stream_rate") val streamRate: Int?,
    @SerializedName("duration") val duration: Long?,
    @SerializedName("txupstream") val txupstream: Int?,
    @SerializedName("txdownstream") val txdownstream: Int?,
    @SerializedName("rxupstream") val rxupstream: Int?,
    @SerializedName("rxdownstream") val rxdownstream: Int?,
    @SerializedName("jitter_up") val jitterUp: Double?,
    @SerializedName("jitter_down") val jitterDown: Double?,
    @SerializedName("loss") val loss: Double?,
    @SerializedName("mos") val mos: Double?,
    @SerializedName("successes") val successes: Int?,
    @SerializedName("failures") val failures: Int?,
)
