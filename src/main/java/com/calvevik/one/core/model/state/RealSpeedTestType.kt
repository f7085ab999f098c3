/*
 * Lists five measured quantities of a speed test as a data-free enum.
 */
package com.calvevik.one.core.model.state

enum class RealSpeedTestType {
    DOWNLOAD,
    UPLOAD,
    JITTER,
    LATENCY,
    PACKET_LOSS
}
