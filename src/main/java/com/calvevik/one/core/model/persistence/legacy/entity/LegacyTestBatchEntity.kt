/*
 * Holds one test batch record: a nullable id, its timestamp and an optional integer manual field.
 */
package com.calvevik.one.core.model.persistence.legacy.entity

data class LegacyTestBatchEntity(
    var id: Long? = null,
    var timestamp: Long,
    val manual: Int? = null,
)
