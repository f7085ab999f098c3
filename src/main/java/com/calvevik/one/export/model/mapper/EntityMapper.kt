/*
 * Serves two export paths. toJson maps each row through map and serialises the list with Gson,
 * while toCsv writes the row's stored columns directly without map. Device details are read from
 * deviceState at mapping time rather than from the row, so each JSON record carries the exporting
 * device's details.
 */
package com.calvevik.one.export.model.mapper

import com.calvevik.android.model.domain.HttpResult
import com.calvevik.android.model.domain.LatencyResult
import com.calvevik.android.model.domain.WebBrowsingResult
import com.calvevik.android.model.domain.YouTubeResult
import com.calvevik.android.model.state.IDeviceState
import com.calvevik.one.core.model.domain.TestResults
import com.calvevik.one.core.model.persistence.entity.DownloadResultEntity
import com.calvevik.one.core.model.persistence.entity.LatencyResultEntity
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import com.calvevik.one.core.model.persistence.entity.UploadResultEntity
import com.calvevik.one.core.model.persistence.entity.WebGetResultEntity
import com.calvevik.one.core.model.persistence.entity.YouTubeResultEntity
import com.calvevik.one.export.model.dto.ExportDTO
import com.google.gson.Gson

/**
 * Turns stored results into export records: each row becomes an [ExportDTO] carrying the device
 * details and the tests it holds, written out as JSON or as CSV lines.
 */
class EntityMapper(private val deviceState: IDeviceState, private val gson: Gson) {

    /**
     * Every record from one call gets the same device details. isScheduled true gives "scheduled",
     * while false or null gives "manual". The stored serverId becomes the test id, and isCached is
     * always null.
     */
    fun map(entity: ResultEntity): ExportDTO =
        ExportDTO(
            carrierName = deviceState.getCarrierName(),
            isoCountryCode = deviceState.getIsoCountryCode(),
            mobileCountryCode = deviceState.getMobileCountryCode(),
            mobileNetworkCode = deviceState.getMobileNetworkCode(),
            operatingSystemVersion = deviceState.getOperatingSystemVersion(),
            manufacturer = deviceState.getDeviceManufacturer(),
            model = deviceState.getDeviceModel(),
            applicationVersion = deviceState.getApplicationVersion(),
            submissionType = if (entity.isScheduled == true) "scheduled" else "manual",
            results = TestResults(
                testId = entity.serverId,
                isCached = null,
                youTubeResult = entity.youTubeResultEntity?.toResult(),
                browsingResult = entity.webGetResultEntity?.toResult(),
                uploadResult = entity.uploadResultEntity?.toResult(),
                downloadResult = entity.downloadResultEntity?.toResult(),
                latencyResult = entity.latencyResultEntity?.toResult(),
            ),
            utcDateTime = entity.utcDatetime,
        )

    /**
     * An empty list serialises as "[]".
     */
    fun toJson(entities: List<ResultEntity>): String = gson.toJson(entities.map(::map))

    /**
     * Writes the header, then one line per row, each ending in a newline; an empty list yields the
     * header line alone.
     */
    fun toCsv(entities: List<ResultEntity>): String = buildString {
        append(CSV_HEADER).append('\n')
        // Values must stay in the order of CSV_HEADER's sixteen columns. A null becomes an empty
        // field, and every other value goes through toString and quote.
        entities.forEach { entity ->
            listOf(
                entity.serverId, entity.localDatetime, entity.utcDatetime, entity.connectionType,
                entity.connectionName, entity.provider, entity.server,
                entity.downloadResultEntity?.throughput, entity.uploadResultEntity?.throughput,
                entity.latencyResultEntity?.roundTripTime, entity.latencyResultEntity?.jitter,
                entity.latencyResultEntity?.packetsSent, entity.latencyResultEntity?.packetsReceived,
                entity.isScheduled, entity.latitude, entity.longitude,
            ).joinTo(this, ",") { value -> value?.toString()?.let(::quote) ?: "" }
            append('\n')
        }
    }

    /**
     * Quotes a value only when it holds a comma, double quote or newline, doubling any inner
     * quotes: a"b,c becomes "a""b,c". Other values pass through unchanged.
     */
    private fun quote(value: String): String =
        if (value.any { it == ',' || it == '"' || it == '\n' }) "\"${value.replace("\"", "\"\"")}\"" else value

    /**
     * Maps the single success flag to a count: true gives 1, false gives 0, and null stays null.
     */
    private fun Boolean?.toCount(): Int? = this?.let { if (it) 1 else 0 }

    /**
     * The inverse count, so success false exports as success 0 and failure 1.
     */
    private fun Boolean?.toFailures(): Int? = this?.let { if (it) 0 else 1 }

    /**
     * Arguments are positional, so they must match HttpResult's parameter order; download and
     * upload share the same mapping.
     */
    private fun DownloadResultEntity.toResult() = HttpResult(
        localDatetime, utcDatetime, target, success.toCount(), success.toFailures(), threadCount,
        duration, warmupDuration, warmupBytes, bytesTransferred, throughput,
    )

    private fun UploadResultEntity.toResult() = HttpResult(
        localDatetime, utcDatetime, target, success.toCount(), success.toFailures(), threadCount,
        duration, warmupDuration, warmupBytes, bytesTransferred, throughput,
    )

    /**
     * Packet size is always exported as null.
     */
    private fun LatencyResultEntity.toResult() = LatencyResult(
        localDatetime = localDatetime,
        utcDatetime = utcDatetime,
        target = target,
        success = success.toCount(),
        failure = success.toFailures(),
        statusCode = statusCode,
        packetSize = null,
        streamBitsPerSec = streamBitsPerSec,
        duration = duration,
        packetsSent = packetsSent,
        packetsReceived = packetsReceived,
        jitter = jitter,
        roundTripTime = roundTripTime,
        meanOpinionScore = meanOpinionScore,
    )

    /**
     * Positional like the HTTP mapping, so the order must match WebBrowsingResult's parameters.
     */
    private fun WebGetResultEntity.toResult() = WebBrowsingResult(
        localDatetime, utcDatetime, target, success.toCount(), success.toFailures(), duration,
        timeToConnect, timeToFirstByte, timeToPageLoad, bytesTransferred,
    )

    /**
     * Named arguments, so order does not matter here; averageStallDuration is converted with
     * toLong before export.
     */
    private fun YouTubeResultEntity.toResult() = YouTubeResult(
        localDateTime = localDateTime,
        utcDateTime = utcDateTime,
        target = target,
        duration = duration,
        success = success.toCount(),
        failure = success.toFailures(),
        statusCode = statusCode,
        hostAddress = hostAddress,
        timeToConnect = timeToConnect,
        startDelay = startDelay,
        preBufferTime = preBufferTime,
        numberOfStalls = numberOfStalls,
        averageStallDuration = averageStallDuration?.toLong(),
        completeThroughput = completeThroughput,
        downloadedVideoDuration = downloadedVideoDuration,
        frameResolution = frameResolution,
        streamQuality = streamQuality,
        videoBitrate = videoBitrate,
        videoFormat = videoFormat,
        videoMode = videoMode,
        videoUrl = videoUrl,
        videoDownloadedBytes = videoDownloadedBytes,
        videoTimeToConnect = videoTimeToConnect,
        videoTransferTime = videoTransferTime,
        videoTransferThroughput = videoTransferThroughput,
        audioDownloadedBytes = audioDownloadedBytes,
        audioTimeToConnect = audioTimeToConnect,
        audioTransferTime = audioTransferTime,
        audioTransferThroughput = audioTransferThroughput,
    )

    /**
     * The header's column order must match the value list in toCsv, since fields are written by
     * position.
     */
    private companion object {
        const val CSV_HEADER =
            "test_id,local_datetime,utc_datetime,connection_type,connection_name,provider,server," +
                "download_throughput,upload_throughput,latency_round_trip_time,latency_jitter," +
                "packets_sent,packets_received,is_scheduled,latitude,longitude"
    }
}
