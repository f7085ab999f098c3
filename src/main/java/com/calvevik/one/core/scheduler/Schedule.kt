/*
 * Groups the settings for the latency, download, upload, web get and YouTube tests into one
 * schedule.
 */
package com.calvevik.one.core.scheduler

data class Schedule(
    val latencyConfiguration: LatencyConfiguration,
    val downloadConfiguration: DownloadConfiguration,
    val uploadConfiguration: UploadConfiguration,
    val webGetConfiguration: WebGetConfiguration,
    val youTubeConfiguration: YouTubeConfiguration,
) {
    companion object {
        /**
         * Combines each configuration's own default, so the latency and download tests start
         * disabled.
         */
        val default: Schedule = Schedule(
            latencyConfiguration = LatencyConfiguration.default,
            downloadConfiguration = DownloadConfiguration.default,
            uploadConfiguration = UploadConfiguration.default,
            webGetConfiguration = WebGetConfiguration.default,
            youTubeConfiguration = YouTubeConfiguration.default
        )
    }
}
