package com.calvevik.one.di

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.ConnectionSpec

class HttpClientModule {

  // A new interceptor is created on every access
  private val logger: HttpLoggingInterceptor
    get() = HttpLoggingInterceptor().apply {
      // BASIC logs only the request and response lines, without headers or bodies.
      level = HttpLoggingInterceptor.Level.BASIC
    }

  /**
   * Redirects are not followed, so 3xx responses reach the caller unchanged. Only one connection
   * spec is allowed.
   */
  fun provideOkHttpClient(): OkHttpClient {
    val builder = OkHttpClient.Builder()
      .readTimeout(30000, TimeUnit.MILLISECONDS)
      .writeTimeout(30000, TimeUnit.MILLISECONDS)
      .connectTimeout(30000, TimeUnit.MILLISECONDS)
      .followRedirects(false)
      .retryOnConnectionFailure(true)
      .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
      .addInterceptor(logger)

    return builder.build()
  }
}
