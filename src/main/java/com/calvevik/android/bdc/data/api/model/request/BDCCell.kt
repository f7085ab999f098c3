/*
 * Gson payload for one observed cell, with its JSON names set by @SerializedName. Only
 * cellConnection and networkGeneration are non-null, and every radio reading is nullable so an
 * unavailable value can stay null. Gson's default serializer leaves null fields out of the JSON.
 * @Expose only has an effect when the Gson instance is built to exclude fields without it.
 */
package com.calvevik.android.bdc.data.api.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BDCCell(
    @Expose @SerializedName("timestamp") val timestamp: String?,
    @Expose @SerializedName("cell_id") val cellId: Long?,
    @Expose @SerializedName("psc_key") val pscKey: Int?,
    @Expose @SerializedName("cell_connection") val cellConnection: Int,
    @Expose @SerializedName("network_generation") val networkGeneration: String,
    @Expose @SerializedName("network_type") val networkType: String?,
    @Expose @SerializedName("signal_strength_dbm") val signalStrengthDbm: Int?,
    @Expose @SerializedName("signal_quality") val signalQuality: Int?,
    @Expose @SerializedName("rsrp") val rsrp: Int?,
    @Expose @SerializedName("rsrq") val rsrq: Int?,
    @Expose @SerializedName("rsnr") val rsnr: Int?,
    @Expose @SerializedName("cqi") val cqi: Int?,
    @Expose @SerializedName("band") val band: String?,
    @Expose @SerializedName("channel_bandwidth") val channelBandwidth: Double?,
    @Expose @SerializedName("channel_id") val channelId: Int?,
    @Expose @SerializedName("rssnr") val rssnr: Int?,
    @Expose @SerializedName("rssrp_dbm") val rssrpdBm: Int?,
    @Expose @SerializedName("rssrq") val rssrq: Int?,
)
