/*
 * Reads rows of the legacy sk.db schema through LegacyDatabase's resultDao. One batch, one test
 * result and one passive metric are written with raw SQL on the open helper, then the DAO must map
 * them back by batch id and delete the batch.
 */
package com.calvevik.one.core.model.persistence.legacy

import android.content.Context
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application, so App's start stays out of this test.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class LegacyDatabaseTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun anOldBatchIsReadWithItsResultsAndMetricsAndCanBeDeleted() = runBlocking {
        val db = Room.databaseBuilder(context, LegacyDatabase::class.java, "sk.db").build()
        // Raw SQL bypasses Room's entity classes, so these table and column names must match the
        // schema Room creates for LegacyDatabase; batch_id 1 holds because the first row in a new
        // table gets id 1.
        db.openHelper.writableDatabase.apply {
            execSQL("INSERT INTO test_batch (dtime, manual) VALUES (?, ?)", arrayOf<Any>(1700000000000L, 1))
            execSQL("INSERT INTO test_result (type, dtime, success, result, batch_id) VALUES (?, ?, ?, ?, ?)", arrayOf<Any>("downstreamthroughput", 1700000000000L, 1, 12.5, 1))
            execSQL("INSERT INTO passive_metric (metric, dtime, value, batch_id) VALUES (?, ?, ?, ?)", arrayOf<Any>("connection", 1700000000000L, "wifi", 1))
        }
        val dao = db.resultDao()

        val batch = dao.fetchTestBatchList().single()
        assertEquals(1700000000000L, batch.timestamp)
        // Compared with a delta of 0.0, so the stored 12.5 must come back exactly.
        assertEquals(12.5, dao.fetchTestResults(batch.id).single().result!!, 0.0)
        assertEquals("wifi", dao.fetchPassiveMetrics(batch.id).single().value)
        // Returns the number of deleted batch rows, and fetchCount then shows none left.
        assertEquals(1, dao.deleteBatchItem(batch.id))
        assertEquals(0L, dao.fetchCount())
        db.close()
    }
}
