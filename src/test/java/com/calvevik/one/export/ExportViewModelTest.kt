/*
 * Builds ExportViewModel from real interactors over an in-memory Room database and stores runs
 * through ResultRepository. It then drives the export in the order the screen would: count, build
 * the archive, move it to Downloads, notify. The archive is opened afterwards, and its JSON and
 * CSV entries are checked against the stored test ids and throughput. A second test checks the
 * date-range count.
 */
package com.calvevik.one.export

import android.app.NotificationManager
import android.content.Context
import android.os.Environment
import androidx.room.Room
import com.calvevik.android.DOWNLOAD
import com.calvevik.android.model.domain.HttpResult
import com.calvevik.android.model.metric.TestResultsImpl
import com.calvevik.android.model.state.impl.DeviceState
import com.calvevik.one.core.model.persistence.ResultDatabase
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.core.model.state.ConnectionType
import com.calvevik.one.export.delegate.NotificationDelegate
import com.calvevik.one.export.model.ExportFileFormat
import com.calvevik.one.export.model.interactor.DownloadFileInteractor
import com.calvevik.one.export.model.interactor.FileExportInteractor
import com.calvevik.one.export.model.mapper.EntityMapper
import com.calvevik.one.export.presentation.ExportViewModel
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The export as ExportActivity joins it (the screen itself is Hilt-injected): the stored results are
 * zipped into the cache folder, moved to Downloads/exports and announced by the notification.
 */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ExportViewModelTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds the class again for each test, so each test gets a new database and counts
     * start from zero. Main-thread queries are allowed because the test calls the repository from
     * its own thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, ResultDatabase::class.java).allowMainThreadQueries().build()
    private val repository = ResultRepository(db)

    /**
     * Closes this test's database; the next test gets its own.
     */
    @After
    fun close() = db.close()

    /**
     * Stores one Wi-Fi run whose only result is a download; the test id is what the exported JSON
     * is matched on.
     */
    private fun storeRun(testId: String) = repository.insertResult(
        ConnectionType.WIFI, "home", "Loopback Networks", false, "127.0.0.1",
        TestResultsImpl().apply {
            this.testId = testId
            set(DOWNLOAD, HttpResult("l", "u", "host", 1, 0, 2, 10_000, 2, 100, 1_250_000, 1_000_000))
        },
        null, null,
    )

    @Test
    fun storedResultsAreZippedToDownloadsWithANotification() = runBlocking {
        storeRun("T-1")
        storeRun("T-2")
        val model = ExportViewModel(
            repository,
            FileExportInteractor(EntityMapper(DeviceState(context), Gson()), context.externalCacheDir),
            DownloadFileInteractor(context),
        )

        model.fetchAllCount()
        model.fetchExportableResults(ExportFileFormat.BOTH)
        // Each value is read straight after its call, so the test relies on the call having set
        // its LiveData before returning.
        val archive = model.archive.value!!
        model.downloadArchive(archive)
        val downloaded = model.uri.value!!
        NotificationDelegate(context).show(downloaded)

        assertEquals(2, model.allResultCount.value)
        assertTrue(archive.name.matches(Regex("export_\\d+_\\d+_\\d+_\\d+_\\d+\\.zip")))
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // The file lands in an exports folder under public Downloads and keeps the archive's name.
        assertEquals(File(downloads, "exports/${archive.name}"), downloaded)
        ZipFile(downloaded).use { zip ->
            val json = zip.entries().toList().single { it.name.endsWith(".json") }
            val records = JsonParser.parseString(zip.getInputStream(json).reader().readText()).asJsonArray
            assertEquals(setOf("T-1", "T-2"), records.map { it.asJsonObject["tests"].asJsonObject["testId"].asString }.toSet())
            // Both stored runs carry the same download, so record 0 holds 1_000_000 whichever run
            // it is.
            assertEquals(1_000_000, records[0].asJsonObject["tests"].asJsonObject["download"].asJsonObject["throughput"].asInt)
            // The CSV has the JSON entry's name with a .csv ending. Two runs give three lines, so
            // it holds one line besides the runs.
            assertEquals(3, zip.getInputStream(zip.getEntry(json.name.replace(".json", ".csv"))).reader().readLines().size)
        }
        val notifications = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(1, shadowOf(notifications).allNotifications.size)
    }

    @Test
    fun aRangeCountsOnlyTheDaysChosen() = runBlocking {
        storeRun("T-1")
        val model = ExportViewModel(
            repository,
            FileExportInteractor(EntityMapper(DeviceState(context), Gson()), context.externalCacheDir),
            DownloadFileInteractor(context),
        )

        // A range that ends a day ago leaves out the run stored just now, so the count is 0. The
        // range up to now takes it in and counts 1.
        model.fetchRangeCount(DateTime.now().minusDays(3), DateTime.now().minusDays(1))
        assertEquals(0, model.rangeResultCount.value)
        model.fetchRangeCount(DateTime.now().minusDays(1), DateTime.now())
        assertEquals(1, model.rangeResultCount.value)
    }
}
