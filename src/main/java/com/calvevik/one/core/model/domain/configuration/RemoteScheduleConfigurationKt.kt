/*
 * Builds a SchedulerConfiguration from a possibly null remote configuration, with one constructor
 * call per test, filling each field with the remote value or the constant named beside it. Called
 * on null, it still returns a full configuration: every test disabled with default settings, no
 * server list URL, the default inter-test delay, and whatever frequency() gives for null.
 */
package com.calvevik.one.core.model.domain.configuration

import com.calvevik.one.core.scheduler.DownloadConfiguration
import com.calvevik.one.core.scheduler.LatencyConfiguration
import com.calvevik.one.core.scheduler.Schedule
import com.calvevik.one.core.scheduler.SchedulerConfiguration
import com.calvevik.one.core.scheduler.UploadConfiguration
import com.calvevik.one.core.scheduler.WebGetConfiguration
import com.calvevik.one.core.scheduler.YouTubeConfiguration

/**
 * The remote "test_schedule" JSON as the scheduler reads it: every absent value takes its
 * configuration's default, and a missing test is a disabled one.
 */
fun RemoteScheduleConfiguration?.schedulerConfiguration(): SchedulerConfiguration {
    // raw is null when either the receiver or its schedule is null, and every test below is then
    // null as well.
    val raw = this?.schedule
    // Fields fall back one by one. For example, a download entry holding only threads = 4 keeps 4
    // threads but gets the default port and duration, and it stays disabled because enabled fell
    // back to false.
    val latency = raw?.latencyConfiguration
    val download = raw?.downloadConfiguration
    val upload = raw?.uploadConfiguration
    // The raw connectionTimeout and transferTimeout go to the ...Mills parameters unchanged; no
    // unit conversion happens here.
    val webGet = raw?.webGetConfiguration
    val youTube = raw?.youTubeConfiguration
    // serverListUrl alone has no default and stays null when absent.
    return SchedulerConfiguration(
        serverListUrl = this?.serverListUrl,
        interTestDelay = this?.interTestDelay ?: SchedulerConfiguration.INTER_TEST_DELAY_DEFAULT,
        schedule = Schedule(
            latencyConfiguration = LatencyConfiguration(
                enabled = latency?.enabled ?: false,
                port = latency?.port ?: LatencyConfiguration.DEFAULT_PORT,
                packetCount = latency?.packetCount ?: LatencyConfiguration.PACKET_COUNT,
            ),
            downloadConfiguration = DownloadConfiguration(
                enabled = download?.enabled ?: false,
                threads = download?.threads ?: DownloadConfiguration.DEFAULT_THREADS,
                port = download?.port ?: DownloadConfiguration.DEFAULT_PORT,
                duration = download?.duration ?: DownloadConfiguration.DEFAULT_DURATION,
            ),
            uploadConfiguration = UploadConfiguration(
                enabled = upload?.enabled ?: false,
                threads = upload?.threads ?: UploadConfiguration.DEFAULT_THREADS,
                port = upload?.port ?: UploadConfiguration.DEFAULT_PORT,
                duration = upload?.duration ?: UploadConfiguration.DEFAULT_DURATION,
            ),
            webGetConfiguration = WebGetConfiguration(
                enabled = webGet?.enabled ?: false,
                url = webGet?.url ?: WebGetConfiguration.DEFAULT_URL,
                connectionTimeoutMills = webGet?.connectionTimeout ?: WebGetConfiguration.DEFAULT_CONNECTION_TIMEOUT,
                transferTimeoutMills = webGet?.transferTimeout ?: WebGetConfiguration.DEFAULT_TRANSFER_TIMEOUT,
            ),
            youTubeConfiguration = YouTubeConfiguration(
                enabled = youTube?.enabled ?: false,
                url = youTube?.url ?: YouTubeConfiguration.DEFAULT_URL,
                maximumTime = youTube?.maximumTime ?: YouTubeConfiguration.DEFAULT_MAXIMUM_TIME,
                range = youTube?.range ?: YouTubeConfiguration.DEFAULT_RANGE,
            ),
        ),
        scheduleFrequency = this?.scheduleFrequencies.frequency(),
    )
}
