/*
 * Holds the download, upload, latency, packet loss and jitter results as nullable strings.
 */
package com.calvevik.one.core.data.result.model

data class FinalResults(
    val download: String?,
    val upload: String?,
    val latency: String?,
    val packetLoss: String?,
    val jitter: String?
)
