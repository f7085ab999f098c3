/*
 * Holds download test settings (on/off flag, thread count, port and duration), with a disabled
 * default of three threads on port 6500.
 */
package com.calvevik.one.core.scheduler

data class DownloadConfiguration(
    val enabled: Boolean,
    val threads: Int,
    val port: Int,
    val duration: Long,
) {
    companion object {
        const val DEFAULT_THREADS: Int = 3
        const val DEFAULT_PORT: Int = 6500
        const val DEFAULT_DURATION: Long = 10L

        val default: DownloadConfiguration = DownloadConfiguration(
            enabled = false,
            threads = DEFAULT_THREADS,
            port = DEFAULT_PORT,
            duration = DEFAULT_DURATION
        )
    }
}
