/*
 * Holds other apps' receive and transmit traffic as average and peak bits per second.
 * CrossTrafficReport.convertForUpload fills it, and each field is nullable.
 */
package com.calvevik.android.model.metric.environment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CrossTraffic(
    @Expose @SerializedName("rx_avg_bps") var rxAvgBps: Long?,
    @Expose @SerializedName("tx_avg_bps") var txAvgBps: Long?,
    @Expose @SerializedName("rx_peak_bps") var rxPeakBps: Long?,
    @Expose @SerializedName("tx_peak_bps") var txPeakBps: Long?,
) : Serializable
