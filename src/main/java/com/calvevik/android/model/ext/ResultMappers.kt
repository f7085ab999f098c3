/*
 * Converts download, upload and jitter test DTOs into result objects by copying each measurement
 * field across one to one. Each mapper reads unitId from the DTO's data and every other field from
 * that data's per-test block. Safe calls are used throughout, so a null data or a null test block
 * gives a result with null fields instead of throwing. No value is converted, combined or checked,
 * and a field missing from the DTO stays null in the result.
 */
package com.calvevik.android.model.ext

import com.calvevik.android.model.dto.TTDownloadResultDTO
import com.calvevik.android.model.dto.TTJitterResultDTO
import com.calvevik.android.model.dto.TTUploadResultDTO
import com.calvevik.android.model.result.TTDownloadResult
import com.calvevik.android.model.result.TTJitterResult
import com.calvevik.android.model.result.TTUploadResult

/**
 * Download fields come from data.downloadTestData, while unitId sits one level up. For example, if
 * data is present but downloadTestData is null, the result has only unitId set.
 */
fun TTDownloadResultDTO.map(): TTDownloadResult {
    return TTDownloadResult(
        unitId = this.data?.unitId,
        target = this.data?.downloadTestData?.target,
        address = this.data?.downloadTestData?.address,
        fetchTime = this.data?.downloadTestData?.fetchTime,
        bytesTotal = this.data?.downloadTestData?.bytesTotal,
        bytesSec = this.data?.downloadTestData?.bytesSec,
        bytesSecInterval = this.data?.downloadTestData?.bytesSecInterval,
        warmupTime = this.data?.downloadTestData?.warmupTime,
        warmupBytes = this.data?.downloadTestData?.warmupBytes,
        sequence = this.data?.downloadTestData?.sequence,
        threads = this.data?.downloadTestData?.threads,
        tcpRetransmissions = this.data?.downloadTestData?.tcpRetransmissions,
        ipVersion = this.data?.downloadTestData?.ipVersion,
        successes = this.data?.downloadTestData?.successes,
        failures = this.data?.downloadTestData?.failures
    )
}

/**
 * Matches the download mapper field for field, reading from data.uploadTestData instead.
 */
fun TTUploadResultDTO.map(): TTUploadResult {
    return TTUploadResult(
        unitId = this.data?.unitId,
        target = this.data?.uploadTestData?.target,
        address = this.data?.uploadTestData?.address,
        fetchTime = this.data?.uploadTestData?.fetchTime,
        bytesTotal = this.data?.uploadTestData?.bytesTotal,
        bytesSec = this.data?.uploadTestData?.bytesSec,
        bytesSecInterval = this.data?.uploadTestData?.bytesSecInterval,
        warmupTime = this.data?.uploadTestData?.warmupTime,
        warmupBytes = this.data?.uploadTestData?.warmupBytes,
        sequence = this.data?.uploadTestData?.sequence,
        threads = this.data?.uploadTestData?.threads,
        tcpRetransmissions = this.data?.uploadTestData?.tcpRetransmissions,
        ipVersion = this.data?.uploadTestData?.ipVersion,
        successes = this.data?.uploadTestData?.successes,
        failures = this.data?.uploadTestData?.failures
    )
}

/**
 * Jitter results have their own packet, stream, loss, latency and mos fields, taken from
 * data.jitterTestData; unitId again comes from data itself.
 */
fun TTJitterResultDTO.map(): TTJitterResult {
    return TTJitterResult(
        unitId = this.data?.unitId,
        target = this.data?.jitterTestData?.target,
        address = this.data?.jitterTestData?.address,
        packetSize = this.data?.jitterTestData?.packetSize,
        streamRate = this.data?.jitterTestData?.streamRate,
        duration = this.data?.jitterTestData?.duration,
        txupstream = this.data?.jitterTestData?.txupstream,
        txdownstream = this.data?.jitterTestData?.txdownstream,
        rxupstream = this.data?.jitterTestData?.rxupstream,
        rxdownstream = this.data?.jitterTestData?.rxdownstream,
        jitterUp = this.data?.jitterTestData?.jitterUp,
        jitterDown = this.data?.jitterTestData?.jitterDown,
        loss = this.data?.jitterTestData?.loss,
        latency = this.data?.jitterTestData?.latency,
        mos = this.data?.jitterTestData?.mos,
        successes = this.data?.jitterTestData?.successes,
        failures = this.data?.jitterTestData?.failures
    )
}
