/*
 * Loads ISP information from the API service and converts the response into a Result. A 2xx
 * response becomes Success, even when its body is null. Any other status becomes Error with the
 * HTTP code and message. A thrown exception becomes Exception, so callers never see it thrown.
 */
package com.calvevik.android.model.interactor.impl

import com.calvevik.android.model.dto.Result
import com.calvevik.android.model.dto.response.IspResponse
import com.calvevik.android.model.interactor.BaseInteractor
import com.calvevik.android.model.interactor.IIspInteractor
import com.calvevik.android.network.client.ApiClient

class IspInteractor(
    private val client: ApiClient
) : BaseInteractor(), IIspInteractor {

    override suspend fun fetchIspInfo(): Result<IspResponse> {
        return try {
            // An exception thrown by the request is caught below rather than propagated.
            val response = client.service.loadIspInfoAsync()
            if (response.isSuccessful) {
                // Success may carry a null body, so callers must check body.
                Result.Success(response.body())
            } else {
                Result.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            Result.Exception(e)
        }
    }
}
