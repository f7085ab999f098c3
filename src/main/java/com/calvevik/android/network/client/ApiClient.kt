package com.calvevik.android.network.client

import com.google.gson.Gson
import com.google.gson.e_2
import com.calvevik.android.network.CalveVikService
import java.util.concurrent.TimeUnit
import nd.a_2
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import qj.k_2
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {
    /**
     * A getter rather than a stored value, so every read builds a new Gson. The client, logger and
     * retrofit getters work the same way.
     */
    private val gson: Gson
        get() {
            return e_2()
                .c()
                .b()
        }
    private val client: OkHttpClient
        get() {
            // Each of the three duration calls gets 30 * 1000 = 30000 ms.
            return OkHttpClient.a_2()
                .R(ONE_SECOND_TIMEOUT_MS * 30, TimeUnit.MILLISECONDS)
                .e(ONE_SECOND_TIMEOUT_MS * 30, TimeUnit.MILLISECONDS)
                .m0(ONE_SECOND_TIMEOUT_MS * 30, TimeUnit.MILLISECONDS)
                .S(false)
                .i(true)
                .a(logger)
                .g(listOf(k_2.j))
                .b()
        }

    private val logger: HttpLoggingInterceptor
        get() {
            val logger = HttpLoggingInterceptor()
            // BODY level logs the full request and response bodies.
            logger.b(HttpLoggingInterceptor.a_2.BODY)
            return logger
        }

    private val retrofit: Retrofit
        get() {
            return Retrofit.b_2()
                .c(BASE_URL)
                .b(GsonConverterFactory.f(gson))
                .a(a_2.a())
                .g(client)
                .e()
        }

    /**
     * Every read builds a new Retrofit, client and Gson, so no instance is shared between
     * services.
     */
    internal val service: CalveVikService
        get() {
            return retrofit.b(CalveVikService::class.java)
        }

    companion object {
        private const val BASE_URL = "https://speedtest-api.calvevik.com"

        private const val ONE_SECOND_TIMEOUT_MS = 1000L
    }
}
