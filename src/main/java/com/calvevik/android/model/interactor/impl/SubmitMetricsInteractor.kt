/*
 * Sends a metrics payload to an ingestion service through the API client and wraps every outcome
 * in a Result. A 2xx response becomes Success with the body, any other status becomes Error with
 * its code and a message, and anything thrown becomes Exception. V1 sends the request unchanged,
 * while V2 expects the payload already converted by getBdcPayload.
 */
package com.calvevik.android.model.interactor.impl

import com.calvevik.android.bdc.data.api.model.mapper.toBDCRequestBody
import com.calvevik.android.bdc.data.api.model.request.BDCSubmitMetricsRequest
import com.calvevik.android.model.SKSchemaVersion
import com.calvevik.android.model.dto.Result
import com.calvevik.android.model.dto.request.SubmitMetricsRequest
import com.calvevik.android.model.dto.response.SubmitMetricsResponse
import com.calvevik.android.model.interactor.BaseInteractor
import com.calvevik.android.network.client.MetricApiClient
import com.calvevik.android.util.BaseUrl

class SubmitMetricsInteractor(
    private val client: MetricApiClient
) : BaseInteractor() {

    /**
     * Converts the payload with the mapper extension, producing the type that submitMetricsV2
     * takes.
     */
    internal fun getBdcPayload(payload: SubmitMetricsRequest): BDCSubmitMetricsRequest =
        payload.toBDCRequestBody()

    suspend fun submitMetricsV1(
        payload: SubmitMetricsRequest
    ): Result<SubmitMetricsResponse> {

        return try {
            // V1 posts to the cell-survey ingest endpoint, using a service obtained without a
            // schema version.
            val response = client.service().submitMetricsAsyncV1(BaseUrl.of("https://ingestion-api.calvevik.com/ingest/cell-survey"), payload)

            if (response.isSuccessful) {
                Result.Success(response.body())
            } else {
                // V1 reports the HTTP status message as its error text.
                Result.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            Result.Exception(e)
        }
    }

    suspend fun submitMetricsV2(
        payload: BDCSubmitMetricsRequest
    ): Result<SubmitMetricsResponse> {
        return try {
            // V2 asks the client for a service built for schema version V2 and posts to the
            // mobile-sdk ingest endpoint.
            val response = client.service(SKSchemaVersion.V2.value)
                .submitMetricsAsyncV2(BaseUrl.of("https://ingestion-api.calvevik.com/ingest/mobile-sdk"), payload)

            if (response.isSuccessful) {
                Result.Success(response.body())
            } else {
                // Unlike V1, the error text comes from the inherited serverErrorMessage and not
                // from response.message().
                Result.Error(response.code(), serverErrorMessage(response))
            }
        } catch (e: Exception) {
            Result.Exception(e)
        }
    }
}
