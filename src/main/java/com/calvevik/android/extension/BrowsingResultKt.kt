/*
 * Copies every field of a BrowsingResult into a WebBrowsingResult one to one, renaming only the
 * two date fields. The domain result therefore keeps the same millisecond times, counters and byte
 * count.
 */
package com.calvevik.android.extension

import com.calvevik.android.model.BrowsingResult
import com.calvevik.android.model.domain.WebBrowsingResult

fun map(result: BrowsingResult): WebBrowsingResult = WebBrowsingResult(
    localDatetime = result.localDateTime,
    utcDatetime = result.utcDateTime,
    target = result.target,
    success = result.success,
    failure = result.failure,
    duration = result.duration,
    timeToConnect = result.timeToConnect,
    timeToFirstByte = result.timeToFirstByte,
    timeToPageLoad = result.timeToPageLoad,
    bytesTransferred = result.bytesTransferred,
)
