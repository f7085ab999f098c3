/*
 * Carries upload settings as an immutable data class; the companion's default instance is disabled
 * and is built from the three default constants.
 */
package com.calvevik.one.core.scheduler

data class UploadConfiguration(
    val enabled: Boolean,
    val threads: Int,
    val port: Int,
    val duration: Long
) {
    companion object {
        const val DEFAULT_DURATION = 10L
        const val DEFAULT_PORT = 6500
        const val DEFAULT_THREADS = 3
        val default = UploadConfiguration(false, DEFAULT_THREADS, DEFAULT_PORT, DEFAULT_DURATION)
    }
}
