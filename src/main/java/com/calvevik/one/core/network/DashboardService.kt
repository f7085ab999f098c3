/*
 * Declares the Retrofit endpoint that posts a metric request for one unit and returns its
 * analytics.
 */
package com.calvevik.one.core.network

import com.calvevik.one.core.model.dto.DashboardMetricRequest
import com.calvevik.one.core.model.dto.DashboardMetricResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface DashboardService {
    /**
     * The unitId value is substituted for {unit} in the path, for example "u1" gives
     * /units/u1/analytics.
     */
    @Headers("Accept: application/json")
    @POST("/units/{unit}/analytics")
    suspend fun fetchDataAsync(
        @Header("Authorization") authorisation: String,
        @Path("unit") unitId: String,
        @Body request: DashboardMetricRequest
    ): Response<DashboardMetricResponse>
}
