/*
 * Room DAO whose single insert writes a result row, replacing any row with the same key.
 */
package com.calvevik.one.core.data.result.cache.result

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface ResultDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(result: ResultEntity): Long
}
