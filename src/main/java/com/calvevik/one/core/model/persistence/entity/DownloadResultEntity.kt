/*
 * Holds one download measurement with nullable fields, plus an id that stays null until assigned.
 * Throughput formatting is delegated to a nullable-Int extension using the given significant
 * figures.
 */
package com.calvevik.one.core.model.persistence.entity

import com.calvevik.one.core.ext.toFormattedThroughput

data class DownloadResultEntity(
    var localDatetime: String?,
    var utcDatetime: String?,
    var target: String?,
    var duration: Int?,
    var success: Boolean?,
    var bytesTransferred: Int?,
    var throughput: Int?,
    var threadCount: Int?,
    var warmupBytes: Int?,
    var warmupDuration: Int?
) {
    var id: Long? = null
    fun getFormattedThroughput(significantFigures: Int): String? {
        return throughput.toFormattedThroughput(significantFigures)
    }
}
