/*
 * Wraps one analytics call to HistoricalResultClient's service in a Result, so callers branch on
 * the outcome instead of catching.
 */
package com.calvevik.one.core.model.interactor

import com.calvevik.android.model.dto.Result
import com.calvevik.one.core.model.dto.DashboardMetricRequest
import com.calvevik.one.core.model.dto.DashboardMetricResponse
import com.calvevik.one.core.network.client.HistoricalResultClient

/** Fetches a unit's analytics; a Success carries the DashboardMetricResponse. */
class HistoricalResultInteractor(private val client: HistoricalResultClient) {

    /**
     * Pass the token without a prefix, because "Bearer " is added here. unitId goes to the service
     * as given.
     */
    suspend fun fetchMetricData(accessToken: String, unitId: String, request: DashboardMetricRequest): Result<DashboardMetricResponse> = try {
        val response = client.getService().fetchDataAsync("Bearer $accessToken", unitId, request)
        // A 2xx reply with no body is still a Success holding null. Any non-2xx reply becomes an
        // Error with its HTTP code and message.
        if (response.isSuccessful) Result.Success(response.body()) else Result.Error(response.code(), response.message())
    } catch (e: Exception) {
        // Failures the call throws, such as network or parsing errors, end here instead of
        // reaching the caller.
        Result.Exception(e)
    }
}
