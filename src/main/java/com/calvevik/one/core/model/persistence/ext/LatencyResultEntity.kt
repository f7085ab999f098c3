/*
 * Converts a LatencyResult into a LatencyResultEntity, copying stream rate, packet counts, jitter,
 * round-trip time, status code and opinion score unchanged.
 */
package com.calvevik.one.core.model.persistence.ext

import com.calvevik.android.model.domain.LatencyResult
import com.calvevik.one.core.model.persistence.entity.LatencyResultEntity

/**
 * Being internal, this is callable only inside its module; success becomes true only for exactly
 * success 1 and failure 0, so counts of 2 and 0 give false.
 */
internal fun LatencyResult.toLatencyEntity(): LatencyResultEntity =
    LatencyResultEntity(
        localDatetime = localDatetime,
        utcDatetime = utcDatetime,
        target = target,
        duration = duration,
        success = success == 1 && failure == 0,
        streamBitsPerSec = streamBitsPerSec,
        packetsSent = packetsSent,
        packetsReceived = packetsReceived,
        jitter = jitter,
        roundTripTime = roundTripTime,
        statusCode = statusCode,
        meanOpinionScore = meanOpinionScore,
    )
