/*
 * Registers a device with the metrics API at a fixed ingestion endpoint wrapped with BaseUrl.of. A
 * 2xx response becomes Success with the possibly null body. Any other status becomes Error with
 * the HTTP code and message. A thrown exception becomes Exception, so a call never throws to its
 * caller.
 */
package com.calvevik.android.model.interactor.impl

import com.calvevik.android.model.dto.Result
import com.calvevik.android.model.dto.request.RegisterDeviceRequest
import com.calvevik.android.model.dto.response.RegisterDeviceResponse
import com.calvevik.android.model.interactor.BaseInteractor
import com.calvevik.android.network.client.MetricApiClient
import com.calvevik.android.util.BaseUrl

class RegisterDeviceInteractor(
    private val client: MetricApiClient
) : BaseInteractor() {

    suspend fun registerDevice(payload: RegisterDeviceRequest): Result<RegisterDeviceResponse> {
        return try {
            // A new service is requested from the client on each call.
            val response = client.service()
                .registerDeviceAsync(BaseUrl.of("https://ingestion-api.calvevik.com/ingest/register-device"), payload)
            if (response.isSuccessful) {
                // The body may be null even though the request succeeded.
                Result.Success(response.body())
            } else {
                Result.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            Result.Exception(e)
        }
    }
}
