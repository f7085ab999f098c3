package com.calvevik.one.core.network.v2

import com.calvevik.one.core.data.dataExport.api.DataExportApiService

/** The services of the v2 API, over the client NetworkConnectionClient builds. */
class SKApiClient(private val networkConnectionClient: NetworkConnectionClient) {

    fun dataExportService(): DataExportApiService =
        networkConnectionClient.generateBdcNetworkClient().create(DataExportApiService::class.java)
}
