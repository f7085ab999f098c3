/*
 * Shared interceptor that hands every call to one HttpLoggingInterceptor, which logs full request
 * and response bodies.
 */
package com.calvevik.android.network

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

object LoggerInterceptor : Interceptor {
    /**
     * Built once because the object is a singleton, so every client that adds it shares this
     * logger.
     */
    private val delegate =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

    override fun intercept(chain: Interceptor.Chain): Response {
        return delegate.intercept(chain)
    }
}
