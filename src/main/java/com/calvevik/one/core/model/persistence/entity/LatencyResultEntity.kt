package com.calvevik.one.core.model.persistence.entity

import androidx.room.ColumnInfo
import com.calvevik.android.extensions.localised

/** Stored inside ResultEntity under the column prefix "latency_". */
data class LatencyResultEntity(
    @ColumnInfo(name = "local_datetime") var localDatetime: String?,
    @ColumnInfo(name = "utc_datetime") var utcDatetime: String?,
    @ColumnInfo(name = "target") var target: String?,
    @ColumnInfo(name = "duration") var duration: Int?,
    @ColumnInfo(name = "success") var success: Boolean?,
    @ColumnInfo(name = "stream_bits_per_sec") var streamBitsPerSec: Int?,
    @ColumnInfo(name = "packets_sent") var packetsSent: Int?,
    @ColumnInfo(name = "packets_received") var packetsReceived: Int?,
    @ColumnInfo(name = "jitter") var jitter: Int?,
    @ColumnInfo(name = "round_trip_time") var roundTripTime: Int?,
    @ColumnInfo(name = "status_code") var statusCode: Int?,
    @ColumnInfo(name = "mean_opinion_score") var meanOpinionScore: Double?
) {

    /** Percentage of sent packets not received; null when either count is missing. */
    fun getFormattedPacketLoss(significantFigures: Int): String? {
        val sent = packetsSent ?: return null
        val received = packetsReceived ?: return null
        return ((sent.toDouble() - received) / sent * 100).localised(significantFigures)
    }

    /** Round trip time in milliseconds, stored in microseconds. */
    fun getFormattedLatency(significantFigures: Int): String? =
        roundTripTime?.let { (it.toDouble() / 1000).localised(significantFigures) }

    /** Jitter in milliseconds, stored in microseconds. */
    fun getFormattedJitter(significantFigures: Int): String? =
        jitter?.let { (it.toDouble() / 1000).localised(significantFigures) }
}
