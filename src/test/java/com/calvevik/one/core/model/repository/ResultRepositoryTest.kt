/*
 * Fills a TestResultsImpl with SDK download, latency, browsing and streaming results and stores it
 * through ResultRepository.insertResult over a real ResultDatabase. The stored ResultEntity must
 * equal what loadResultById returns and copy fields from each SDK result into its own entity. It
 * must also leave upload null and be found by the day-period and WIFI queries and as the last
 * scheduled result.
 */
package com.calvevik.one.core.model.repository

import androidx.room.Room
import com.calvevik.android.BROWSING
import com.calvevik.android.DOWNLOAD
import com.calvevik.android.LATENCY
import com.calvevik.android.STREAMING
import com.calvevik.android.model.domain.HttpResult
import com.calvevik.android.model.domain.LatencyResult
import com.calvevik.android.model.domain.WebBrowsingResult
import com.calvevik.android.model.domain.YouTubeResult
import com.calvevik.android.model.metric.TestResultsImpl
import com.calvevik.one.core.model.domain.Period
import com.calvevik.one.core.model.persistence.ResultDatabase
import com.calvevik.one.core.model.state.ConnectionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application, so App's start stays out of this test.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ResultRepositoryTest {

    @Test
    fun aFinishedRunIsStoredFromTheSdkResultsAndFoundByTheResultsScreensQueries() {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ResultDatabase::class.java, "toolkit_results.db")
            .allowMainThreadQueries().build()
        val repository = ResultRepository(db)
        val run = TestResultsImpl().apply {
            uuid = "U-1"
            // The run's testId is what the stored row carries as serverId.
            testId = "T-1"
            set(DOWNLOAD, HttpResult("l", "u", "host", 1, 0, 3, 10_000_000, 2, 100, 12_500_000, 1_250_000))
            set(LATENCY, LatencyResult("l", "u", "host", 1, 1, 0, 160, 64_000, 5_000_000, 200, 190, 900, 15_000, 4.3))
            set(BROWSING, WebBrowsingResult("l", "u", "page", 1, 0, 3_000_000_000L, 20L, 40L, 2_500L, 80_000L))
            set(STREAMING, YouTubeResult("l", "u", "media", 30_000L, 1, 0, 200, "127.0.0.1", 10L, 300L, 250L, 1, 1_500L,
                900_000L, 30_000L, "1280x720", "hd720", 2_500_000L, "mp4", "dash", "url", 5_000_000L, 12L, 20_000L,
                250_000L, 600_000L, 11L, 9_000L, 66_000L))
        }

        // Returns the stored entity carrying its generated id, which the lookup below uses.
        val stored = repository.insertResult(ConnectionType.WIFI, "home", "Loopback Networks", true, "127.0.0.1", run, 51.5, -0.12)
        val loaded = repository.loadResultById(stored.id!!)!!

        // Equality of the whole entity shows every field survives the write and the read.
        assertEquals(stored, loaded)
        assertEquals("T-1", loaded.serverId)
        assertEquals(12_500_000, loaded.downloadResultEntity!!.bytesTransferred)
        // The latency result given here is read back as unsuccessful.
        assertFalse(loaded.latencyResultEntity!!.success!!)
        assertEquals(3_000_000_000L, loaded.webGetResultEntity!!.duration)
        // averageStallDuration is a Double and must match exactly.
        assertEquals(1_500.0, loaded.youTubeResultEntity!!.averageStallDuration!!, 0.0)
        assertNull(loaded.uploadResultEntity)
        // The run stored a moment ago falls inside Period.DAY; the aspect WIFI matches its
        // connection type, while MOBILE matches nothing.
        assertEquals(listOf(loaded), repository.loadResultsByPeriodAndAspect(Period.DAY, "WIFI"))
        assertTrue(repository.loadResultsByPeriodAndAspect(Period.DAY, "MOBILE")!!.isEmpty())
        assertEquals(loaded, repository.loadLastScheduledResult())
        db.close()
    }
}
