/*
 * Stores one test's measurements and metadata as a Room row keyed by its summary id, so a summary
 * maps to at most one result row. Measurements stay as the strings FinalResults supplies, while
 * location, flags and names come from ResultsMetaData.
 */
package com.calvevik.one.core.data.result.cache.result

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.calvevik.one.core.data.result.model.FinalResults
import com.calvevik.one.core.data.result.model.ResultsMetaData

/**
 * With no tableName given, Room names the table after the class.
 */
@Entity
data class ResultEntity(

    @PrimaryKey
    @ColumnInfo(name = "result_summary_id")
    val resultSummaryId: String,
    @ColumnInfo(name = "download")
    val download: String?,
    @ColumnInfo(name = "upload")
    val upload: String?,
    @ColumnInfo(name = "latency")
    val latency: String?,
    @ColumnInfo(name = "packet_loss")
    val packetLoss: String?,
    @ColumnInfo(name = "jitter")
    val jitter: String?,
    @ColumnInfo(name = "latitude")
    val latitude: Double?,
    @ColumnInfo(name = "longitude")
    val longitude: Double?,
    @ColumnInfo(name = "in_vehicle")
    val inVehicle: Boolean?,
    @ColumnInfo(name = "tester_name")
    val testerName: String?,
    @ColumnInfo(name = "server_name")
    val serverName: String?,
    @ColumnInfo(name = "connection_type")
    val connectionType: String?,
    @ColumnInfo(name = "download_successful")
    val downloadSuccessful: Boolean?,
    @ColumnInfo(name = "upload_successful")
    val uploadSuccessful: Boolean?,
    @ColumnInfo(name = "latency_successful")
    val latencySuccessful: Boolean?,
) {
    companion object {
        /**
         * Flattens the two models into one row, and a null model nulls every column it feeds; for
         * example, create("s1", null, meta) keeps meta's location and flags but leaves download
         * through jitter null.
         */
        fun create(
            summaryId: String,
            finalResults: FinalResults?,
            resultsMetaData: ResultsMetaData?
        ): ResultEntity {
            // Null coordinates stay null rather than 0.0, so a missing location is not confused
            // with one at 0,0, and the nullable flags keep an unknown state apart from false.
            return ResultEntity(
                resultSummaryId = summaryId,
                download = finalResults?.download,
                upload = finalResults?.upload,
                latency = finalResults?.latency,
                packetLoss = finalResults?.packetLoss,
                jitter = finalResults?.jitter,
                latitude = resultsMetaData?.latitude,
                longitude = resultsMetaData?.longitude,
                inVehicle = resultsMetaData?.inVehicle,
                testerName = resultsMetaData?.testerName,
                serverName = resultsMetaData?.serverName,
                connectionType = resultsMetaData?.connectionType,
                downloadSuccessful = resultsMetaData?.isDownloadSuccessful,
                uploadSuccessful = resultsMetaData?.isUploadSuccessful,
                latencySuccessful = resultsMetaData?.isLatencySuccessful
            )
        }
    }
}
