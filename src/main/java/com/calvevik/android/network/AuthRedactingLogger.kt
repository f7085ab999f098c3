package com.calvevik.android.network

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs through OkHttp's default logger with the value of an auth query parameter masked, so a
 * token in a request URL never reaches the device log.
 */
internal object AuthRedactingLogger : HttpLoggingInterceptor.Logger {
    private val AUTH_QUERY = Regex("([?&]auth=)[^&\\s]*")

    override fun log(message: String) {
        HttpLoggingInterceptor.Logger.DEFAULT.log(message.replace(AUTH_QUERY, "$1***"))
    }
}
