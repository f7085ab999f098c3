/*
 * Holds one latency test result as a Gson-mapped record whose annotated fields use snake_case JSON
 * keys, and implements IResult for data usage and success checks. The formatting helpers turn raw
 * integer counts and times into localised strings, and return null when a value they need is
 * missing. The companion builds a failure record with zeroed measurements, stamped with the
 * current local and UTC times.
 */
package com.calvevik.android.model.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.calvevik.android.extensions.localised
import com.calvevik.android.model.metric.TestEnvironment
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.datetime.IDateTimeHelper

data class LatencyResult(
    @Expose
    @SerializedName("local_datetime")
    val localDatetime: String?,
    @Expose
    @SerializedName("utc_datetime")
    val utcDatetime: String?,
    @Expose
    @SerializedName("target")
    val target: String?,
    @Expose
    @SerializedName("successes")
    val success: Int?,
    @Expose
    @SerializedName("failures")
    val failure: Int?,
    @Expose
    @SerializedName("status_code")
    val statusCode: Int?,
    @Expose
    @SerializedName("packet_size")
    val packetSize: Int?,
    @Expose
    @SerializedName("stream_bits_per_sec")
    val streamBitsPerSec: Int?,
    @Expose
    @SerializedName("duration")
    val duration: Int?,
    @Expose
    @SerializedName("packets_sent")
    val packetsSent: Int?,
    @Expose
    @SerializedName("packets_received")
    val packetsReceived: Int?,
    @Expose
    @SerializedName("jitter")
    val jitter: Int?,
    @Expose
    @SerializedName("round_trip_time")
    val roundTripTime: Int?,
    @Expose
    @SerializedName("mean_opinion_score")
    val meanOpinionScore: Double?,
    @Expose
    @SerializedName("intermediates")
    override var intermediates: Map<Int, Int>? = null,
    @Expose
    @SerializedName("environment")
    override var environment: TestEnvironment? = TestEnvironment()
) : IResult {
    /**
     * Loss is the share of sent packets that were not received. For example, 200 sent and 190
     * received gives (200 - 190) / 200 * 100 = 5.0 before localising. It returns null if either
     * count is missing.
     */
    fun getFormattedPacketLoss(significantFigures: Int): String? {
        val sentValue = packetsSent
        val receivedValue = packetsReceived

        if (sentValue != null && receivedValue != null) {
            return ((sentValue.toDouble() - receivedValue) / sentValue * 100).localised(significantFigures)
        }

        return null
    }

    /**
     * Round-trip time is divided by 1000 before localising, so 45000 becomes 45.0. It returns null
     * when roundTripTime is null.
     */
    fun getFormattedLatency(significantFigures: Int): String? {
        return roundTripTime?.let {
            (roundTripTime.toDouble() / 1000).localised(significantFigures)
        }
    }

    /**
     * Applies the same divide-by-1000 scaling as latency, here to jitter.
     */
    fun getFormattedJitter(significantFigures: Int): String? {
        return jitter?.let {
            (jitter.toDouble() / 1000).localised(significantFigures)
        }
    }

    // Estimated bytes transferred: packets sent and received times packet size, missing values count as 1.
    override fun getUsage(): Long {
        val packetsSent = packetsSent ?: 1
        val packetsReceived = packetsReceived ?: 1
        val packetSize = (packetSize ?: 1).toLong()
        // With 10 sent, 8 received and a size of 64, this gives 10 * 64 + 64 * 8 = 1152.
        return packetsSent.toLong() * packetSize + packetSize * packetsReceived.toLong()
    }

    /**
     * True only for exactly one success and zero failures. A null in either field, or 2 successes,
     * gives false.
     */
    override fun isSuccess(): Boolean {
        return success == 1 && failure == 0
    }

    companion object {
        /**
         * One helper instance per class, shared by every generateFailure call.
         */
        private val dateTime = IDateTimeHelper.instance()

        /**
         * Timestamps are read from the helper at call time. Success 0 and failure 1 make isSuccess
         * false, and the zero packet counts and size make getUsage return 0. Intermediates stay
         * null and environment gets a fresh TestEnvironment.
         */
        internal fun generateFailure() =
            LatencyResult(
                localDatetime = dateTime.localDateTime(),
                utcDatetime = dateTime.utcDateTime(),
                target = "unresolved",
                success = 0,
                failure = 1,
                statusCode = 0,
                packetSize = 0,
                streamBitsPerSec = 0,
                duration = 0,
                packetsSent = 0,
                packetsReceived = 0,
                jitter = 0,
                roundTripTime = 0,
                meanOpinionScore = 0.toDouble()
            )
    }
}
