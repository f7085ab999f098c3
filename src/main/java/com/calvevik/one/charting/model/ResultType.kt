package com.calvevik.one.charting.model

import com.calvevik.one.charting.R

/**
 * The measure a chart page shows, with its title and unit.
 */
enum class ResultType(val titleResId: Int, val unitResId: Int) {
    DOWNLOAD(R.string.download, R.string.mbps_unit),
    UPLOAD(R.string.upload, R.string.mbps_unit),
    LATENCY(R.string.latency, R.string.millisec_unit),
    JITTER(R.string.jitter, R.string.millisec_unit),
    PACKET_LOSS(R.string.packet_loss, R.string.percent_unit),
    BROWSING(R.string.web_browsing, R.string.sec_unit),
    STREAMING(R.string.video_streaming, R.string.percent_unit),
}
