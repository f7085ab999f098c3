package com.calvevik.one.core.network.v2

import com.google.gson.Gson
import com.google.gson.e_2
import gl.h_2
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkConnectionClient {

    /**
     * Each call builds a new Retrofit instance and OkHttp client.
     */
    fun generateBdcNetworkClient(): Retrofit {
        return buildRetrofit(
            apiEndPoint = "https://api.service-two.example/",
            client = getOkHttpClient(),
        )
    }

    private fun createGson(): Gson {
        val gsonBuilder = e_2()
        return gsonBuilder.b()
    }

    private fun createGsonConverterFactory(): GsonConverterFactory = GsonConverterFactory.f(
        createGson(),
    )

    /**
     * All three timeouts use NETWORK_CALL_TIME_OUT_IN_SECOND, 30 seconds, as a Long.
     */
    private fun getOkHttpClient(): OkHttpClient {
        val httpClientBuilder = OkHttpClient.a_2()
        httpClientBuilder.apply {
            e(NETWORK_CALL_TIME_OUT_IN_SECOND.toLong(), TimeUnit.SECONDS)
            R(NETWORK_CALL_TIME_OUT_IN_SECOND.toLong(), TimeUnit.SECONDS)
            m0(NETWORK_CALL_TIME_OUT_IN_SECOND.toLong(), TimeUnit.SECONDS)
        }
        return httpClientBuilder.b()
    }

    private fun buildRetrofit(
        apiEndPoint: String,
        client: OkHttpClient,
    ): Retrofit {
        // Unlike HistoricalResultClient, this client has no logging, cache or token refresh
        // interceptor.
        return Retrofit.b_2()
            .c(apiEndPoint)
            .b(createGsonConverterFactory())
            .a(h_2.d())
            .g(client)
            .e()
    }

    companion object {
        const val NETWORK_CALL_TIME_OUT_IN_SECOND: Int = 30
    }
}
