package com.calvevik.one.core.data.dataExport.api

import com.calvevik.one.core.data.dataExport.api.model.DataExportRequestBody
import com.calvevik.one.core.network.v2.SKApiClient
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

/** Asks the v2 API for the zip of a device's results. */
class DataExportRequester(private val apiClient: SKApiClient) {

    fun getDataExport(body: DataExportRequestBody): Single<Response<ResponseBody>> =
        apiClient.dataExportService().getDataExport(body)
}
