/*
 * Holds flags choosing which tests run and the device conditions they need, plus an optional
 * frequency.
 */
package com.calvevik.one.core.model.domain.configuration

data class ScheduledConfiguration(
    val enabled: Boolean,
    val includeLatency: Boolean,
    val includeDownload: Boolean,
    val includeUpload: Boolean,
    val includeYouTube: Boolean,
    val includeWebGet: Boolean,
    val wifiOnly: Boolean,
    val allowRoaming: Boolean,
    val waitForIdle: Boolean,
    val waitForCharge: Boolean,
    val showNotification: Boolean,
    val frequency: Long?
) {
    /**
     * Returns true if latency, download or upload is included. YouTube and web-get alone give
     * false.
     */
    fun requireServer() =  includeLatency || includeDownload || includeUpload
}
