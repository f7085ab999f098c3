/*
 * Builds a Retrofit client for the speed-test API that returns RxJava 2 call types and converts
 * JSON with Gson. Every property has a custom getter and no backing field, so each read of service
 * reads retrofit, which reads client, logger and gson and builds each of them again; nothing is
 * cached between reads.
 */
package com.calvevik.android.network.client

import com.calvevik.android.util.BaseUrl
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.calvevik.android.network.CalveVikService
import java.util.concurrent.TimeUnit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.ConnectionSpec
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {
    /**
     * Only fields marked with Gson's Expose annotation are read or written; unannotated fields are
     * skipped both ways.
     */
    private val gson: Gson
        get() {
            return GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create()
        }
    private val client: OkHttpClient
        get() {
            // Each timeout is 1000 ms times 30, so 30000 ms; failed connections are not retried,
            // and only modern TLS specs are allowed, so plain-HTTP connections are refused.
            return OkHttpClient.Builder()
                .readTimeout(ONE_SECOND_TIMEOUT_MS * 30, TimeUnit.MILLISECONDS)
                .connectTimeout(ONE_SECOND_TIMEOUT_MS * 30, TimeUnit.MILLISECONDS)
                .writeTimeout(ONE_SECOND_TIMEOUT_MS * 30, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .followRedirects(true)
                .addInterceptor(logger)
                .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
                .build()
        }

    private val logger: HttpLoggingInterceptor
        get() {
            val logger = HttpLoggingInterceptor()
            // BODY logs the headers and full bodies of every request and response.
            logger.setLevel(HttpLoggingInterceptor.Level.BODY)
            return logger
        }

    private val retrofit: Retrofit
        get() {
            return Retrofit.Builder()
                .baseUrl(BaseUrl.of(BASE_URL))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
        }

    internal val service: CalveVikService
        get() {
            return retrofit.create(CalveVikService::class.java)
        }

    companion object {
        private const val BASE_URL = "https://speedtest-api.calvevik.com"

        private const val ONE_SECOND_TIMEOUT_MS = 1000L
    }
}
