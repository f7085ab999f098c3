package com.calvevik.android.network.client

import com.google.gson.Gson
import com.google.gson.e_2
import com.calvevik.android.model.SKSchemaVersion
import com.calvevik.android.network.MetricService
import java.util.concurrent.TimeUnit
import nd.a_2
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import qj.k_2
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MetricApiClient {

    /**
     * The extra builder step runs only for schema versions above 1. For example, 2 applies it,
     * while 1 and below skip it.
     */
    private fun _getGson(schemaVersion: Int): Gson {
        return e_2()
            .c()
            .apply {
                // Add serialisation modifications for schema versions 2+
                if (schemaVersion > 1) {
                    d()
                }
            }
            .b()
    }

    private fun _getClient(): OkHttpClient {
        // Each of the three duration calls gets 30 * 1000 = 30000 ms.
        return OkHttpClient.a_2()
            .R(ONE_SECOND_TIMEOUT_MS * 30, TimeUnit.MILLISECONDS)
            .e(ONE_SECOND_TIMEOUT_MS * 30, TimeUnit.MILLISECONDS)
            .m0(ONE_SECOND_TIMEOUT_MS * 30, TimeUnit.MILLISECONDS)
            .S(false)
            .i(true)
            .a(_getLogger())
            .g(listOf(k_2.j))
            .b()
    }

    private fun _getLogger(): HttpLoggingInterceptor {
        val logger = HttpLoggingInterceptor()
        logger.b(HttpLoggingInterceptor.a_2.BODY)

        return logger
    }

    private fun _getRetrofit(schemaVersion: Int): Retrofit {
        return Retrofit.b_2()
            .c(BASE_URL)
            .b(GsonConverterFactory.f(_getGson(schemaVersion)))
            .a(a_2.a())
            .g(_getClient())
            .e()
    }

    /**
     * Defaults to schema version V1. Each call builds its own Gson, client and Retrofit, so the
     * version affects only the returned service.
     */
    internal fun service(schemaVersion: Int = SKSchemaVersion.V1.value): MetricService {
        return _getRetrofit(schemaVersion).b(MetricService::class.java)
    }

    companion object {
        private const val BASE_URL = "https://ingestion-api.calvevik.com"

        private const val ONE_SECOND_TIMEOUT_MS = 1000L
    }
}
