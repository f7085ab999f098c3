/*
 * Builds the OkHttp client behind RadioTrigger's default service. It uses three-second read and
 * connect timeouts, does not retry on connection failure, and logs at header level.
 */
@file:JvmName("RadioTriggerKt")

package com.calvevik.android.network

import com.calvevik.android.network.RadioTrigger.Companion.TIMEOUT
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

internal val httpClient: OkHttpClient = OkHttpClient.Builder()
    .readTimeout(TIMEOUT, TimeUnit.SECONDS)
    .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
    .retryOnConnectionFailure(false)
    .addInterceptor(logger)
    .build()

/**
 * A computed getter with no backing field, so httpClient, which is declared above, can read it
 * safely during top-level initialization, and each read builds a fresh interceptor.
 */
private val logger: HttpLoggingInterceptor
    get() {
        val interceptor = HttpLoggingInterceptor()
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS)
        return interceptor
    }
