/*
 * Carries the context of a result set: coordinates, vehicle flag, tester, server, connection type
 * and per-test success flags, all nullable.
 */
package com.calvevik.one.core.data.result.model

data class ResultsMetaData(
    val latitude: Double?,
    val longitude: Double?,
    val inVehicle: Boolean?,
    val testerName: String?,
    val serverName: String?,
    val connectionType: String?,
    val isDownloadSuccessful: Boolean?,
    val isUploadSuccessful: Boolean?,
    val isLatencySuccessful: Boolean?
)
