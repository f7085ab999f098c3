/*
 * Room DAO for result summaries: inserts replace by id, and the queries read device ids, whether
 * any row exists, timestamp ranges, category-filtered lists and a summary with its result.
 */
package com.calvevik.one.core.data.result.cache.summary

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface ResultSummaryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(resultSummary: ResultSummaryEntity): Long

    /**
     * Returns the number of rows changed, which is 0 when no summary has that id.
     */
    @Query("UPDATE ResultSummaryEntity SET test_id = :testId WHERE id = :id")
    fun updateTestId(id: String, testId: String): Int

    @Query("SELECT device_id FROM ResultSummaryEntity")
    fun getDeviceIds(): Single<List<String>>

    @Query("SELECT EXISTS(SELECT * FROM ResultSummaryEntity)")
    fun exists(): Single<Boolean>

    /**
     * timestamp is a TEXT column, so BETWEEN and ORDER BY compare strings, and both ends of the
     * range are inclusive.
     */
    @Query("SELECT device_id FROM ResultSummaryEntity WHERE timestamp BETWEEN :from AND :to")
    fun getDeviceIdsWithRange(from: String, to: String): Single<List<String>>

    @Query("SELECT * FROM ResultSummaryEntity WHERE intended_submission_category IN (:categories) ORDER BY timestamp DESC")
    fun select(categories: List<String>): Maybe<List<ResultSummaryEntity>>

    @Query("SELECT timestamp FROM ResultSummaryEntity ORDER BY timestamp ASC LIMIT 1")
    fun selectFirstResultSummaryTimestamp(): Maybe<String>

    @Transaction
    @Query("SELECT * FROM ResultSummaryEntity WHERE id = :summaryId")
    fun selectSummaryAndResult(summaryId: String): Single<SummaryAndResult>
}
