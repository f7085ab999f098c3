package com.calvevik.one.di

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.ConnectionSpec

class HttpClientModule {

  // A new interceptor is created on every access
  private val logger: HttpLoggingInterceptor
    get() = HttpLoggingInterceptor().apply {
      // BODY logs headers and full bodies of every request and response.
      level = HttpLoggingInterceptor.Level.BODY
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
