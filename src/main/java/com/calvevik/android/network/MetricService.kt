/*
 * Declares Retrofit POST endpoints for registering a device and submitting metrics. Each one posts
 * to a URL the caller supplies and sends its payload as the serialized request body.
 */
package com.calvevik.android.network

import com.calvevik.android.bdc.data.api.model.request.BDCSubmitMetricsRequest
import com.calvevik.android.model.dto.request.RegisterDeviceRequest
import com.calvevik.android.model.dto.request.SubmitMetricsRequest
import com.calvevik.android.model.dto.response.RegisterDeviceResponse
import com.calvevik.android.model.dto.response.SubmitMetricsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface MetricService {

    /**
     * Returning Response lets callers check the HTTP status and error body instead of receiving an
     * exception on failure codes.
     */
    @POST
    suspend fun registerDeviceAsync(
        @Url url: String,
        @Body payload: RegisterDeviceRequest
    ): Response<RegisterDeviceResponse>

    /**
     * V1 and V2 differ only in payload type, and both parse the same SubmitMetricsResponse.
     */
    @POST
    suspend fun submitMetricsAsyncV1(
        @Url url: String,
        @Body payload: SubmitMetricsRequest
    ): Response<SubmitMetricsResponse>

    @POST
    suspend fun submitMetricsAsyncV2(
        @Url url: String,
        @Body payload: BDCSubmitMetricsRequest
    ): Response<SubmitMetricsResponse>
}
