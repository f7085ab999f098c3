package com.calvevik.one.core.data.result.cache.summary

import androidx.room.Embedded
import androidx.room.Relation
import com.calvevik.one.core.data.result.cache.result.ResultEntity

/**
 * Pairs a summary with the ResultEntity whose result_summary_id equals its id.
 */
data class SummaryAndResult(
    @Embedded
    var summary: ResultSummaryEntity,
    @Relation(
        entity = ResultEntity::class,
        parentColumn = "id",
        entityColumn = "result_summary_id"
    )
    var result: ResultEntity
)
