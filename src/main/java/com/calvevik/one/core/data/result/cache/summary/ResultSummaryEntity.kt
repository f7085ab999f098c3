/*
 * Room row for one result summary, keyed by a string id, with a nullable test id, timestamp,
 * intended and actual submission categories and device id. Only the id is required; an empty or
 * missing value elsewhere is stored as null.
 */
package com.calvevik.one.core.data.result.cache.summary

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Each index covers a single column, so lookups on timestamp, either submission category or device
 * id can use one; test_id has no index.
 */
@Entity(
    indices = [
        Index("timestamp"),
        Index("intended_submission_category"),
        Index("actual_submission_category"),
        Index("device_id")
    ]
)
data class ResultSummaryEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "test_id")
    val testId: String?,

    @ColumnInfo
    val timestamp: String?,

    @ColumnInfo(name = "intended_submission_category")
    val intendedSubmissionCategory: String?,

    @ColumnInfo(name = "actual_submission_category")
    val actualSubmissionCategory: String?,

    @ColumnInfo(name = "device_id")
    val deviceId: String?
) {
    companion object {
        /**
         * Passes all six arguments to the constructor unchanged, by name.
         */
        fun create(
            id: String,
            testId: String?,
            timestamp: String?,
            intendedSubmissionCategory: String?,
            actualSubmissionCategory: String?,
            deviceId: String?
        ) = ResultSummaryEntity(
            id = id,
            testId = testId,
            timestamp = timestamp,
            intendedSubmissionCategory = intendedSubmissionCategory,
            actualSubmissionCategory = actualSubmissionCategory,
            deviceId = deviceId
        )
    }
}
