/*
 * Builds Retrofit services for the ingestion API that return RxJava 2 call types and convert JSON
 * with Gson, whose null handling depends on a schema version. service passes the version to
 * _getRetrofit, which pairs a Gson from _getGson with a client from _getClient, and that client
 * adds a logger from _getLogger. Each call to service builds all of these again, so services for
 * different versions share no client or converter.
 */
package com.calvevik.android.network.client

import com.calvevik.android.util.BaseUrl
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.calvevik.android.model.SKSchemaVersion
import com.calvevik.android.network.MetricService
import java.util.concurrent.TimeUnit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.ConnectionSpec
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MetricApiClient {

    private fun _getGson(schemaVersion: Int): Gson {
        return GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .apply {
                // Add serialisation modifications for schema versions 2+
                if (schemaVersion > 1) {
                    // For versions above 1, exposed fields holding null are written as JSON null;
                    // for version 1 or lower they are left out.
                    serializeNulls()
                }
            }
            .create()
    }

    private fun _getClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .readTimeout(ONE_SECOND_TIMEOUT_MS * 30, TimeUnit.MILLISECONDS)
            .connectTimeout(ONE_SECOND_TIMEOUT_MS * 30, TimeUnit.MILLISECONDS)
            .writeTimeout(ONE_SECOND_TIMEOUT_MS * 30, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(false)
            .followRedirects(true)
            .addInterceptor(_getLogger())
            .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
            .build()
    }

    private fun _getLogger(): HttpLoggingInterceptor {
        val logger = HttpLoggingInterceptor()
        logger.setLevel(HttpLoggingInterceptor.Level.BODY)

        return logger
    }

    private fun _getRetrofit(schemaVersion: Int): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BaseUrl.of(BASE_URL))
            .addConverterFactory(GsonConverterFactory.create(_getGson(schemaVersion)))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(_getClient())
            .build()
    }

    /**
     * With no argument the V1 value is used, so nulls are written only if that value is above 1.
     */
    internal fun service(schemaVersion: Int = SKSchemaVersion.V1.value): MetricService {
        return _getRetrofit(schemaVersion).create(MetricService::class.java)
    }

    companion object {
        private const val BASE_URL = "https://ingestion-api.calvevik.com"

        private const val ONE_SECOND_TIMEOUT_MS = 1000L
    }
}
