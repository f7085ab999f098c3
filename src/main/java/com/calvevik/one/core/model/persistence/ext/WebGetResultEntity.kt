/*
 * Converts a WebBrowsingResult into a WebGetResultEntity, keeping connect, first-byte and
 * page-load timings and the byte count.
 */
package com.calvevik.one.core.model.persistence.ext

import com.calvevik.android.model.domain.WebBrowsingResult
import com.calvevik.one.core.model.persistence.entity.WebGetResultEntity

/**
 * The stored success flag is true only for success 1 with failure 0.
 */
fun WebBrowsingResult.toWebGetEntity(): WebGetResultEntity =
    WebGetResultEntity(
        localDatetime = localDatetime,
        utcDatetime = utcDatetime,
        target = target,
        success = success == 1 && failure == 0,
        duration = duration,
        timeToConnect = timeToConnect,
        timeToFirstByte = timeToFirstByte,
        timeToPageLoad = timeToPageLoad,
        bytesTransferred = bytesTransferred,
    )
