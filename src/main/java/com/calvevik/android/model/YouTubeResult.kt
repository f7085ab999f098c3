package com.calvevik.android.model

/**
 * Streaming result built by the native streaming library (no-arg constructor, then the public
 * fields) and handed to YoutubeNativeInteractor.streamingTestComplete. Times are in milliseconds,
 * throughputs in bytes per second.
 */
class YouTubeResult(
    @JvmField var localDateTime: String? = null,
    @JvmField var utcDateTime: String? = null,
    @JvmField var videoUrl: String = "",
    @JvmField var target: String? = null,
    @JvmField var duration: Long = 0,
    @JvmField var success: Int = 0,
    @JvmField var failure: Int = 0,
    @JvmField var statusCode: Int = 0,
    @JvmField var hostAddress: String? = null,
    @JvmField var timeToConnect: Long = 0,
    @JvmField var startDelay: Long = 0,
    @JvmField var preBufferTime: Long = 0,
    @JvmField var numberOfStalls: Int = 0,
    @JvmField var averageStallDuration: Long = 0,
    @JvmField var completeThroughput: Long = 0,
    @JvmField var downloadedVideoDuration: Long = 0,
    @JvmField var frameResolution: String? = null,
    @JvmField var streamQuality: String? = null,
    @JvmField var videoBitrate: Long = 0,
    @JvmField var videoFormat: String? = null,
    @JvmField var videoMode: String? = null,
    @JvmField var videoDownloadedBytes: Long = 0,
    @JvmField var videoTimeToConnect: Long = 0,
    @JvmField var videoTransferTime: Long = 0,
    @JvmField var videoTransferThroughput: Long = 0,
    @JvmField var audioDownloadedBytes: Long = 0,
    @JvmField var audioTimeToConnect: Long = 0,
    @JvmField var audioTransferTime: Long = 0,
    @JvmField var audioTransferThroughput: Long = 0,
)
