package com.calvevik.one.core.model.dto.dashboard

enum class HistoricalResultMetric {
    DOWNLOAD_SPEED,
    UPLOAD_SPEED,
    LATENCY,
    JITTER,
    PACKET_LOSS,
    WEB_BROWSING
}
