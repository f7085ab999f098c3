/*
 * Holds one passive metric record: its name, timestamp, optional value and type, and optional
 * batch id.
 */
package com.calvevik.one.core.model.persistence.legacy.entity

data class LegacyPassiveMetricEntity(
    var id: Long? = null,
    var metric: String,
    var timestamp: Long,
    var value: String? = null,
    var type: String? = null,
    var batchId: Long? = null,
)
