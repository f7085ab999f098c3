/*
 * Holds one HTTP throughput test result for JSON serialisation, using the snake_case field names
 * given in the annotations. Every field is nullable. The two overrides treat missing counts as
 * zero usage and as a failed test. The formatted throughput helper converts bytes per second to
 * megabits and localises the number to the requested significant figures. It returns null when
 * throughput is absent.
 */
package com.calvevik.android.model.domain

import com.calvevik.android.extensions.convertBytesToMegabits
import com.calvevik.android.extensions.localised
import com.calvevik.android.model.metric.TestEnvironment
import com.calvevik.android.model.metric.result.IResult
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Result of an HTTP download or upload test. Throughput is in bytes per second, durations in
 * microseconds.
 */
data class HttpResult(
    @Expose @SerializedName("local_datetime") val localDatetime: String?,
    @Expose @SerializedName("utc_datetime") val utcDatetime: String?,
    @Expose @SerializedName("target") val target: String?,
    @Expose @SerializedName("successes") val success: Int?,
    @Expose @SerializedName("failures") val failure: Int?,
    @Expose @SerializedName("thread_count") val threadCount: Int?,
    @Expose @SerializedName("duration") val duration: Int?,
    @Expose @SerializedName("warmup_duration") val warmupDuration: Int?,
    @Expose @SerializedName("warmup_bytes") val warmupBytes: Int?,
    @Expose @SerializedName("bytes_transferred") val bytesTransferred: Int?,
    @Expose @SerializedName("throughput") val throughput: Int?,
    @Expose @SerializedName("intermediates") override var intermediates: Map<Int, Int>? = null,
    @Expose @SerializedName("environment") override var environment: TestEnvironment? = TestEnvironment(),
) : IResult {

    /** Throughput in megabits per second. */
    fun getFormattedThroughput(significantFigures: Int): String? =
        throughput?.toDouble()?.convertBytesToMegabits()?.localised(significantFigures)

    /**
     * Data usage is the measured bytes plus the warmup bytes, with a null counted as 0. Each value
     * is widened to Long before the addition, so the sum cannot overflow Int. For example,
     * 1,000,000 measured and 200,000 warmup give 1,200,000.
     */
    override fun getUsage(): Long = (bytesTransferred ?: 0).toLong() + (warmupBytes ?: 0).toLong()

    /**
     * Success requires exactly one success and zero failures. successes of 2, or any null count,
     * give false.
     */
    override fun isSuccess(): Boolean = success == 1 && failure == 0
}
