/*
 * Reads the older tables test_batch, test_result and passive_metric, and deletes rows from
 * test_batch. Result rows and passive metric rows point to their batch through batch_id, so a
 * caller can list the batches and then fetch each batch's rows by its _id.
 */
package com.calvevik.one.core.model.persistence.legacy.dao

import androidx.room.Dao
import androidx.room.Query
import com.calvevik.one.core.model.persistence.legacy.entity.LegacyPassiveMetricEntity
import com.calvevik.one.core.model.persistence.legacy.entity.LegacyTestBatchEntity
import com.calvevik.one.core.model.persistence.legacy.entity.LegacyTestResultEntity

@Dao
interface LegacyResultDao {

    /**
     * Returns the number of rows deleted, so 0 means no batch had that id. A null id matches no
     * row, because `= NULL` is never true in SQL.
     */
    @Query("DELETE FROM test_batch WHERE _id = :batchId")
    suspend fun deleteBatchItem(batchId: Long?): Int

    @Query("SELECT count(*) FROM test_batch")
    suspend fun fetchCount(): Long?

    @Query("SELECT * FROM passive_metric WHERE batch_id = :batchId")
    suspend fun fetchPassiveMetrics(batchId: Long?): List<LegacyPassiveMetricEntity>

    @Query("SELECT * FROM test_batch")
    suspend fun fetchTestBatchList(): List<LegacyTestBatchEntity>

    /**
     * For the same reason, a null batchId gives an empty list.
     */
    @Query("SELECT * FROM test_result WHERE batch_id = :batchId")
    suspend fun fetchTestResults(batchId: Long?): List<LegacyTestResultEntity>
}
