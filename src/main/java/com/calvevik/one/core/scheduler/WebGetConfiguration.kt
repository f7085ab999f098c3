/*
 * Groups an enabled flag, a URL and connection and transfer timeouts into an immutable value; the
 * default instance is disabled and sets both timeouts to 30000.
 */
package com.calvevik.one.core.scheduler

data class WebGetConfiguration(
    val enabled: Boolean,
    val url: String,
    val connectionTimeoutMills: Long,
    val transferTimeoutMills: Long
) {
    companion object {
        const val DEFAULT_URL = ""
        const val DEFAULT_CONNECTION_TIMEOUT = 30000L
        const val DEFAULT_TRANSFER_TIMEOUT = 30000L
        val default = WebGetConfiguration(
            false,
            DEFAULT_URL,
            DEFAULT_CONNECTION_TIMEOUT,
            DEFAULT_TRANSFER_TIMEOUT
        )
    }
}
