/*
 * Stores one streaming test result for JSON serialisation. It covers overall timing and stall
 * figures, the chosen video stream's resolution, quality, bitrate, format and mode, and separate
 * transfer figures for the video and audio downloads. Every field is nullable so that partial
 * results can still be built and serialised. Usage adds the two download byte counts. Success
 * applies the same rule as the other results: exactly one success and no failures.
 */
package com.calvevik.android.model.domain

import com.calvevik.android.model.metric.TestEnvironment
import com.calvevik.android.model.metric.result.IResult
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Result of the streaming test; times in milliseconds, throughputs in bytes per second. */
data class YouTubeResult(
    @Expose @SerializedName("local_datetime") val localDateTime: String?,
    @Expose @SerializedName("utc_datetime") val utcDateTime: String?,
    @Expose @SerializedName("target") val target: String?,
    @Expose @SerializedName("duration") val duration: Long?,
    @Expose @SerializedName("successes") val success: Int?,
    @Expose @SerializedName("failures") val failure: Int?,
    @Expose @SerializedName("status_code") val statusCode: Int?,
    @Expose @SerializedName("host_address") val hostAddress: String?,
    @Expose @SerializedName("time_to_connect") val timeToConnect: Long?,
    @Expose @SerializedName("start_delay") val startDelay: Long?,
    @Expose @SerializedName("pre_buffer_time") val preBufferTime: Long?,
    @Expose @SerializedName("number_of_stalls") val numberOfStalls: Int?,
    @Expose @SerializedName("average_stall_duration") val averageStallDuration: Long?,
    @Expose @SerializedName("complete_throughput") val completeThroughput: Long?,
    @Expose @SerializedName("downloaded_video_duration") val downloadedVideoDuration: Long?,
    @Expose @SerializedName("frame_resolution") val frameResolution: String?,
    @Expose @SerializedName("stream_quality") val streamQuality: String?,
    @Expose @SerializedName("video_bitrate") val videoBitrate: Long?,
    @Expose @SerializedName("video_format") val videoFormat: String?,
    @Expose @SerializedName("video_mode") val videoMode: String?,
    @Expose @SerializedName("video_url") val videoUrl: String?,
    @Expose @SerializedName("video_downloaded_bytes") val videoDownloadedBytes: Long?,
    @Expose @SerializedName("video_time_to_connect") val videoTimeToConnect: Long?,
    @Expose @SerializedName("video_transfer_time") val videoTransferTime: Long?,
    @Expose @SerializedName("video_transfer_throughput") val videoTransferThroughput: Long?,
    @Expose @SerializedName("audio_downloaded_bytes") val audioDownloadedBytes: Long?,
    @Expose @SerializedName("audio_time_to_connect") val audioTimeToConnect: Long?,
    @Expose @SerializedName("audio_transfer_time") val audioTransferTime: Long?,
    @Expose @SerializedName("audio_transfer_throughput") val audioTransferThroughput: Long?,
    @Expose @SerializedName("intermediates") override var intermediates: Map<Int, Int>? = null,
    @Expose @SerializedName("environment") override var environment: TestEnvironment? = TestEnvironment(),
) : IResult {
    // Video and audio bytes are added, each null counting as 0. For example, 5,000,000 video and
    // 500,000 audio give 5,500,000, and two nulls give 0.
    override fun getUsage(): Long = (videoDownloadedBytes ?: 0L) + (audioDownloadedBytes ?: 0L)

    // Success means exactly one success and zero failures; a null in either count makes this
    // false.
    override fun isSuccess(): Boolean = success == 1 && failure == 0
}
