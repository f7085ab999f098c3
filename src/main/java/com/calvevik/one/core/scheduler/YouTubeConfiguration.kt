/*
 * Groups an enabled flag, a URL, a maximum time and a range into an immutable value; the default
 * is disabled, with maximum time 10000 and range 0.
 */
package com.calvevik.one.core.scheduler

data class YouTubeConfiguration(
    val enabled: Boolean,
    val url: String,
    val maximumTime: Long,
    val range: Long
) {
    companion object {
        const val DEFAULT_URL = ""
        const val DEFAULT_MAXIMUM_TIME = 10000L
        const val DEFAULT_RANGE = 0L
        val default = YouTubeConfiguration(
            false,
            DEFAULT_URL,
            DEFAULT_MAXIMUM_TIME,
            DEFAULT_RANGE
        )
    }
}
