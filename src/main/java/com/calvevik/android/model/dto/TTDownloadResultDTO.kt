/*
 * Maps the JSON of a download test report: a data object holding a unit id and the download
 * figures. TTHttpTestData is shared with the upload report in TTUploadResultDTO. Every field is
 * nullable, so fields missing from the JSON stay null. Fields typed Number accept both integer and
 * fractional JSON values.
 */
package com.calvevik.android.model.dto

import com.google.gson.annotations.SerializedName

/**
 * The top-level wrapper; the data object is null when absent from the JSON.
 */
data class TTDownloadResultDTO(
    @SerializedName("data") val data: TTDownloadData?,
)

data class TTDownloadData(
    @SerializedName("unit_id") val unitId: Int?,
    @SerializedName("download") val downloadTestData: TTHttpTestData?,
)

/**
 * Per-test HTTP figures: byte totals, rates, warmup, threads, retransmissions, IP version and
 * counts.
 */
data class TTHttpTestData(
    @SerializedName("percentage_complete") val percentageComplete: Number?,
    @SerializedName("target") val target: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("fetch_time") val fetchTime: Long?,
    @SerializedName("bytes_total") val bytesTotal: Long?,
    @SerializedName("bytes_sec") val bytesSec: Number?,
    @SerializedName("bytes_sec_interval") val bytesSecInterval: Long?,
    @SerializedName("warmup_time") val warmupTime: Long?,
    @SerializedName("warmup_bytes") val warmupBytes: Long?,
    @SerializedName("sequence") val sequence: Int?,
    @SerializedName("threads") val threads: Int?,
    @SerializedName("tcp_retransmissions") val tcpRetransmissions: Int?,
    @SerializedName("ip_version") val ipVersion: Int?,
    @SerializedName("successes") val successes: Int?,
    @SerializedName("failures") val failures: Int?,
)
