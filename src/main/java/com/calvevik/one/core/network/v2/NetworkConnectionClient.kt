/*
 * Builds a Retrofit instance for a second API with 30-second timeouts, a default Gson converter
 * and an RxJava 2 call adapter, so service methods can return RxJava 2 types.
 * generateBdcNetworkClient is the public entry point, and each call creates a new OkHttp client,
 * Gson and Retrofit.
 */
package com.calvevik.one.core.network.v2

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.calvevik.android.util.BaseUrl
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkConnectionClient {

    fun generateBdcNetworkClient(): Retrofit {
        return buildRetrofit(
            apiEndPoint = BaseUrl.of("https://api.service-two.example/"),
            client = getOkHttpClient(),
        )
    }

    private fun createGson(): Gson {
        val gsonBuilder = GsonBuilder()
        return gsonBuilder.create()
    }

    private fun createGsonConverterFactory(): GsonConverterFactory = GsonConverterFactory.create(
        createGson(),
    )

    /**
     * The timeouts are set from the shared constant in seconds. No interceptors are added, so the
     * other OkHttp defaults apply.
     */
    private fun getOkHttpClient(): OkHttpClient {
        val httpClientBuilder = OkHttpClient.Builder()
        httpClientBuilder.apply {
            connectTimeout(NETWORK_CALL_TIME_OUT_IN_SECOND.toLong(), TimeUnit.SECONDS)
            readTimeout(NETWORK_CALL_TIME_OUT_IN_SECOND.toLong(), TimeUnit.SECONDS)
            writeTimeout(NETWORK_CALL_TIME_OUT_IN_SECOND.toLong(), TimeUnit.SECONDS)
        }
        return httpClientBuilder.build()
    }

    private fun buildRetrofit(
        apiEndPoint: String,
        client: OkHttpClient,
    ): Retrofit {
        // Retrofit rejects a base URL whose path does not end in a slash, so the endpoint passed
        // in keeps its trailing slash.
        return Retrofit.Builder()
            .baseUrl(apiEndPoint)
            .addConverterFactory(createGsonConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()
    }

    companion object {
        const val NETWORK_CALL_TIME_OUT_IN_SECOND: Int = 30
    }
}
