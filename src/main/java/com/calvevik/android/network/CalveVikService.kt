/*
 * Declares Retrofit suspend endpoints that fetch a server list from a URL the caller gives and ISP
 * details from the fixed /isp path.
 */
package com.calvevik.android.network

import com.calvevik.android.model.Server
import com.calvevik.android.model.dto.response.IspResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface CalveVikService {

    @GET
    suspend fun loadServerListAsync(@Url url: String): Response<List<Server>>

    /**
     * Returns the parsed body directly, whereas loadIspInfoAsync wraps it in a Response so the
     * caller can inspect the status.
     */
    @GET("/isp")
    suspend fun loadIspInfo(): IspResponse

    @GET("/isp")
    suspend fun loadIspInfoAsync(): Response<IspResponse>
}
