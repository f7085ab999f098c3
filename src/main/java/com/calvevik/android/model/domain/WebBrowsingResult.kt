/*
 * Stores one web browsing result for JSON serialisation, with every field nullable. The usage is
 * just the bytes transferred, and success uses the same exact count rule as the HTTP and streaming
 * results.
 */
package com.calvevik.android.model.domain

import com.calvevik.android.model.metric.TestEnvironment
import com.calvevik.android.model.metric.result.IResult
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Result of the web browsing test; times in milliseconds. */
data class WebBrowsingResult(
    @Expose @SerializedName("local_datetime") val localDatetime: String?,
    @Expose @SerializedName("utc_datetime") val utcDatetime: String?,
    @Expose @SerializedName("target") val target: String?,
    @Expose @SerializedName("successes") val success: Int?,
    @Expose @SerializedName("failures") val failure: Int?,
    @Expose @SerializedName("duration") val duration: Long?,
    @Expose @SerializedName("time_to_connect") val timeToConnect: Long?,
    @Expose @SerializedName("time_to_first_byte") val timeToFirstByte: Long?,
    @Expose @SerializedName("time_to_page_load") val timeToPageLoad: Long?,
    @Expose @SerializedName("bytes_transferred") val bytesTransferred: Long?,
    @Expose @SerializedName("intermediates") override var intermediates: Map<Int, Int>? = null,
    @Expose @SerializedName("environment") override var environment: TestEnvironment? = TestEnvironment(),
) : IResult {
    /**
     * A null byte count gives a usage of 0.
     */
    override fun getUsage(): Long = bytesTransferred ?: 0L

    /**
     * Only successes == 1 with failures == 0 counts as a success. For example, 1 and null gives
     * false, because null is not equal to 0.
     */
    override fun isSuccess(): Boolean = success == 1 && failure == 0
}
