/*
 * Converts a YouTubeResult into a YouTubeResultEntity, copying the audio and video transfer
 * figures, stall counts, start and pre-buffer delays, format, quality and address fields one to
 * one. Two fields are handled differently: the success and failure counts are reduced to one flag,
 * and the average stall duration changes type.
 */
package com.calvevik.one.core.model.persistence.ext

import com.calvevik.android.model.domain.YouTubeResult
import com.calvevik.one.core.model.persistence.entity.YouTubeResultEntity

/**
 * Success is true only when success is 1 and failure is 0, so success 0 with failure 0 is stored
 * as false.
 */
fun YouTubeResult.toYouTubeEntity(): YouTubeResultEntity =
    YouTubeResultEntity(
        localDateTime = localDateTime,
        utcDateTime = utcDateTime,
        target = target,
        duration = duration,
        success = success == 1 && failure == 0,
        audioDownloadedBytes = audioDownloadedBytes,
        audioTimeToConnect = audioTimeToConnect,
        audioTransferThroughput = audioTransferThroughput,
        audioTransferTime = audioTransferTime,
        averageStallDuration = averageStallDuration?.toDouble(),
        completeThroughput = completeThroughput,
        downloadedVideoDuration = downloadedVideoDuration,
        frameResolution = frameResolution,
        hostAddress = hostAddress,
        numberOfStalls = numberOfStalls,
        preBufferTime = preBufferTime,
        startDelay = startDelay,
        statusCode = statusCode,
        timeToConnect = timeToConnect,
        videoDownloadedBytes = videoDownloadedBytes,
        videoFormat = videoFormat,
        videoMode = videoMode,
        videoTimeToConnect = videoTimeToConnect,
        videoTransferThroughput = videoTransferThroughput,
        videoTransferTime = videoTransferTime,
        videoUrl = videoUrl,
        streamQuality = streamQuality,
        videoBitrate = videoBitrate,
    )
