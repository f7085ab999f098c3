package com.calvevik.one.core.model.persistence.entity

import androidx.room.ColumnInfo
import com.calvevik.android.extensions.localised

/** Stored inside ResultEntity under the column prefix "webget_". */
data class WebGetResultEntity(
    @ColumnInfo(name = "local_datetime") var localDatetime: String?,
    @ColumnInfo(name = "utc_datetime") var utcDatetime: String?,
    @ColumnInfo(name = "target") var target: String?,
    @ColumnInfo(name = "success") var success: Boolean?,
    @ColumnInfo(name = "duration") var duration: Long?,
    @ColumnInfo(name = "time_to_connect") var timeToConnect: Long?,
    @ColumnInfo(name = "time_to_first_byte") var timeToFirstByte: Long?,
    @ColumnInfo(name = "time_to_page_load") var timeToPageLoad: Long?,
    @ColumnInfo(name = "bytes_transferred") var bytesTransferred: Long?
) {

    /** Time to load the page in seconds, stored in milliseconds. */
    fun getFormattedTimeToPageLoad(significantFigures: Int): String? =
        timeToPageLoad?.let { (it.toDouble() / 1000).localised(significantFigures) }
}
