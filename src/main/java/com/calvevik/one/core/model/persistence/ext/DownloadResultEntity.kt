/*
 * Converts a finished HttpResult into a DownloadResultEntity, copying the timing and transfer
 * fields as they are and reducing the success and failure counts to one flag.
 */
package com.calvevik.one.core.model.persistence.ext

import com.calvevik.android.model.domain.HttpResult
import com.calvevik.one.core.model.persistence.entity.DownloadResultEntity

/**
 * The stored success is true only when success equals 1 and failure equals 0, so success 1 with
 * failure 1 is stored as false.
 */
fun HttpResult.toDownloadEntity(): DownloadResultEntity =
    DownloadResultEntity(
        localDatetime = localDatetime,
        utcDatetime = utcDatetime,
        target = target,
        duration = duration,
        success = success == 1 && failure == 0,
        bytesTransferred = bytesTransferred,
        throughput = throughput,
        threadCount = threadCount,
        warmupBytes = warmupBytes,
        warmupDuration = warmupDuration,
    )
