/*
 * Declares the Room database over four entity tables and gives one DAO getter per table for the
 * generated implementation to fill in.
 */
package com.calvevik.one.core.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.calvevik.one.core.data.contact.cache.ContactDao
import com.calvevik.one.core.data.contact.cache.ContactEntity
import com.calvevik.one.core.data.result.cache.result.ResultDao
import com.calvevik.one.core.data.result.cache.result.ResultEntity
import com.calvevik.one.core.data.result.cache.summary.ResultSummaryDao
import com.calvevik.one.core.data.result.cache.summary.ResultSummaryEntity
import com.calvevik.one.core.data.testCondition.cache.TestConditionDao
import com.calvevik.one.core.data.testCondition.cache.TestConditionEntity

/**
 * Room records version 1 and checks it on open; exportSchema false means no schema file is written
 * at build time.
 */
@Database(
    entities = [
        ResultSummaryEntity::class,
        ResultEntity::class,
        TestConditionEntity::class,
        ContactEntity::class
    ],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun contactDao(): ContactDao
    abstract fun resultDao(): ResultDao
    abstract fun resultSummaryDao(): ResultSummaryDao
    abstract fun testConditionsDao(): TestConditionDao
}
