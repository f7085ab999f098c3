/*
 * Checks ResultDatabase's resultDao against a real Room database. A WIFI run holding only a
 * download result and a MOBILE copy dated 2023 are inserted. The first is read back by id, then
 * both rows are filtered by time and aspect, the last scheduled run is found, and a server id is
 * set by uuid.
 */
package com.calvevik.one.core.model.persistence

import android.content.Context
import androidx.room.Room
import com.calvevik.one.core.model.persistence.entity.DownloadResultEntity
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application, so App's start stays out of this test.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ResultDatabaseTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aRunIsStoredWithOnlyTheTestsThatRanAndTakesItsServerIdWhenFlushed() {
        val db = Room.databaseBuilder(context, ResultDatabase::class.java, "toolkit_results.db")
            .allowMainThreadQueries().build()
        val dao = db.resultDao()
        val download = DownloadResultEntity("2024-05-01T12:00:00+02:00", "2024-05-01T10:00:00Z", "host", 10, true, 1000, 125000, 3, 10, 1)
        val wifi = ResultEntity(localDatetime = "2024-05-01T12:00:00+02:00", utcDatetime = "2024-05-01T10:00:00Z", connectionType = "WIFI",
            connectionName = "home", uuid = "U1", isScheduled = true, downloadResultEntity = download)
        // insert returns the generated id, used for every later lookup of this row.
        val id = dao.insert(wifi)
        // The copy keeps the same download result but is older, MOBILE, named carrier, unscheduled
        // and under another uuid.
        dao.insert(wifi.copy(utcDatetime = "2023-01-01T00:00:00Z", connectionType = "MOBILE", connectionName = "carrier", uuid = "U2", isScheduled = false))

        val stored = dao.selectById(id)!!
        assertEquals(download, stored.downloadResultEntity)
        // Only a download result was given, so the other result slots stay null.
        assertNull(stored.uploadResultEntity)
        assertEquals("1.0", stored.downloadResultEntity!!.getFormattedThroughput(1))
        // Since 2024-01-01 with aspect WIFI: home matches; the 2023 copy is excluded by both time
        // and type.
        assertEquals(listOf("home"), dao.selectSinceByAspect("2024-01-01T00:00:00Z", "WIFI").map { it.connectionName })
        // An empty lower bound lets the 2023 row in, and the aspect "carrier" matches it by
        // connection name, so the aspect is matched against the name as well as the type.
        assertEquals(listOf("carrier"), dao.selectSinceByAspect("", "carrier").map { it.connectionName })
        // Only the first row was stored as scheduled.
        assertEquals(id, dao.selectLastScheduled()!!.id)

        // Returns the number of updated rows: one row has uuid U1.
        assertEquals(1, dao.updateServerId("T-9", "U1"))
        assertEquals("T-9", dao.selectById(id)!!.serverId)
        db.close()
    }
}
