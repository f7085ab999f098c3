/*
 * Holds one test result record: its type and timestamp, plus optional location, integer success,
 * numeric result and batch id.
 */
package com.calvevik.one.core.model.persistence.legacy.entity

data class LegacyTestResultEntity(
    var id: Long? = null,
    var type: String,
    var timestamp: Long,
    var location: String? = null,
    var success: Int? = null,
    var result: Double? = null,
    var batchId: Long? = null,
)
