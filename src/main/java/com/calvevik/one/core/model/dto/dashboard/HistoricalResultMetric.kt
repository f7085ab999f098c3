package com.calvevik.one.core.model.dto.dashboard

import com.calvevik.one.core.R

/** A dashboard chart's measure: its icon, title and the unit its average is shown in. */
enum class HistoricalResultMetric(val iconResId: Int, val labelResId: Int, val unitResId: Int) {
    DOWNLOAD_SPEED(R.drawable.ic_down_arrow, R.string.download, R.string.mbps_unit),
    UPLOAD_SPEED(R.drawable.ic_up_arrow, R.string.upload, R.string.mbps_unit),
    LATENCY(R.drawable.ic_latency, R.string.latency, R.string.millisec_unit),
    JITTER(R.drawable.ic_jitter, R.string.jitter, R.string.millisec_unit),
    PACKET_LOSS(R.drawable.ic_packet_loss, R.string.packet_loss, R.string.percent_unit),
    WEB_BROWSING(R.drawable.ic_web_browsing, R.string.web_browsing, R.string.sec_unit)
}
