/*
 * Holds one upload test's measurements as nullable columns, which ResultEntity embeds under the
 * "upload_" prefix, and turns the stored throughput into display text.
 */
package com.calvevik.one.core.model.persistence.entity

import androidx.room.ColumnInfo
import com.calvevik.one.core.ext.toFormattedThroughput

/** Stored inside ResultEntity under the column prefix "upload_". */
data class UploadResultEntity(
    @ColumnInfo(name = "local_datetime") var localDatetime: String?,
    @ColumnInfo(name = "utc_datetime") var utcDatetime: String?,
    @ColumnInfo(name = "target") var target: String?,
    @ColumnInfo(name = "duration") var duration: Int?,
    @ColumnInfo(name = "success") var success: Boolean?,
    @ColumnInfo(name = "bytes_transferred") var bytesTransferred: Int?,
    @ColumnInfo(name = "throughput") var throughput: Int?,
    @ColumnInfo(name = "thread_count") var threadCount: Int?,
    @ColumnInfo(name = "warmup_bytes") var warmupBytes: Int?,
    @ColumnInfo(name = "warmup_duration") var warmupDuration: Int?
) {

    /**
     * The throughput may be null and is passed as it is to toFormattedThroughput, an extension on
     * a nullable Int, so that extension decides both the units and what a missing value shows as.
     */
    fun getFormattedThroughput(significantFigures: Int): String? {
        return throughput.toFormattedThroughput(significantFigures)
    }
}
