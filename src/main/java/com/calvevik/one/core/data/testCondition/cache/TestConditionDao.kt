/*
 * Room DAO that replaces test-condition rows by id and reads one back; when there are several
 * rows, only the first returned is used.
 */
package com.calvevik.one.core.data.testCondition.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe

@Dao
interface TestConditionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(testConditionEntity: TestConditionEntity): Long

    @Query("SELECT * FROM TestConditionEntity")
    fun select(): Maybe<TestConditionEntity>
}
