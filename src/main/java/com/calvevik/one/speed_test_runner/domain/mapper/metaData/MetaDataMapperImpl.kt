/*
 * Builds results metadata from a metrics request: coordinates, the in-vehicle flag, the tester
 * name, the connection type and the per-test success values, with the server name passed through.
 * Every lookup is null-safe. A null request, an empty submissions list or a missing test gives
 * null fields instead of an exception.
 */
package com.calvevik.one.speed_test_runner.domain.mapper.metaData

import com.calvevik.android.bdc.data.api.model.request.BDCSubmitMetricsRequest
import com.calvevik.one.core.data.result.model.ResultsMetaData
import com.calvevik.one.core.util.connectionManager.manager.ConnectionManager

/**
 * Reads the first submission of the request; the location is the first one any test recorded.
 */
class MetaDataMapperImpl(
    private val connectionManager: ConnectionManager
) : MetaDataMapper {

    override fun map(request: BDCSubmitMetricsRequest?, serverName: String?): ResultsMetaData {
        val submission = request?.body?.submissions?.getOrNull(0)
        val tests = submission?.tests
        // The lists are joined in download, upload, latency order, so any download location wins.
        // If the download list is empty and upload holds two points, the first upload point is
        // used.
        val location = (tests?.download?.locationList.orEmpty() +
                tests?.upload?.locationList.orEmpty() +
                tests?.latency?.locationList.orEmpty()).firstOrNull()
        return ResultsMetaData(
            latitude = location?.latitude?.toDouble(),
            longitude = location?.longitude?.toDouble(),
            inVehicle = submission?.inVehicle,
            testerName = request?.body?.contact?.name,
            serverName = serverName,
            connectionType = submission?.let { connectionManager.getConnectionTypeFromSubmission(it) },
            isDownloadSuccessful = tests?.download?.successes,
            isUploadSuccessful = tests?.upload?.successes,
            isLatencySuccessful = tests?.latency?.successes
        )
    }
}
