/*
 * Declares a POST to mobile/export whose body is streamed rather than buffered, so the caller must
 * read and close it, and HTTP error codes arrive as Responses instead of failing the Single.
 */
package com.calvevik.one.core.data.dataExport.api

import com.calvevik.one.core.data.dataExport.api.model.DataExportRequestBody

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Streaming

interface DataExportApiService {

    @Streaming
    @POST("mobile/export")
    fun getDataExport(
        @Body requestBody: DataExportRequestBody,
    ): Single<Response<ResponseBody>>
}
