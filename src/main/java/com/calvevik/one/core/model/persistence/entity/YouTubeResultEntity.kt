package com.calvevik.one.core.model.persistence.entity

import androidx.room.ColumnInfo

/** Stored inside ResultEntity under the column prefix "youtube_". */
data class YouTubeResultEntity(
    @ColumnInfo(name = "local_datetime") var localDateTime: String?,
    @ColumnInfo(name = "utc_datetime") var utcDateTime: String?,
    @ColumnInfo(name = "target") var target: String?,
    @ColumnInfo(name = "duration") var duration: Long?,
    @ColumnInfo(name = "success") var success: Boolean?,
    @ColumnInfo(name = "audio_downloaded_bytes") var audioDownloadedBytes: Long?,
    @ColumnInfo(name = "audio_time_to_connect") var audioTimeToConnect: Long?,
    @ColumnInfo(name = "audio_transfer_throughput") var audioTransferThroughput: Long?,
    @ColumnInfo(name = "audio_transfer_time") var audioTransferTime: Long?,
    @ColumnInfo(name = "average_stall_duration") var averageStallDuration: Double?,
    @ColumnInfo(name = "complete_throughput") var completeThroughput: Long?,
    @ColumnInfo(name = "downloaded_video_duration") var downloadedVideoDuration: Long?,
    @ColumnInfo(name = "frame_resolution") var frameResolution: String?,
    @ColumnInfo(name = "host_address") var hostAddress: String?,
    @ColumnInfo(name = "number_of_stalls") var numberOfStalls: Int?,
    @ColumnInfo(name = "pre_buffer_time") var preBufferTime: Long?,
    @ColumnInfo(name = "start_delay") var startDelay: Long?,
    @ColumnInfo(name = "status_code") var statusCode: Int?,
    @ColumnInfo(name = "time_to_connect") var timeToConnect: Long?,
    @ColumnInfo(name = "video_downloaded_bytes") var videoDownloadedBytes: Long?,
    @ColumnInfo(name = "video_format") var videoFormat: String?,
    @ColumnInfo(name = "video_mode") var videoMode: String?,
    @ColumnInfo(name = "video_time_to_connect") var videoTimeToConnect: Long?,
    @ColumnInfo(name = "video_transfer_throughput") var videoTransferThroughput: Long?,
    @ColumnInfo(name = "video_transfer_time") var videoTransferTime: Long?,
    @ColumnInfo(name = "video_url") var videoUrl: String?,
    @ColumnInfo(name = "stream_quality") var streamQuality: String?,
    @ColumnInfo(name = "video_bitrate") var videoBitrate: Long?
)
