package com.calvevik.one.settings

import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.room.Room
import com.calvevik.android.model.state.impl.LocalStore
import com.calvevik.one.core.data.dataExport.DataExportRepository
import com.calvevik.one.core.data.dataExport.api.DataExportRequester
import com.calvevik.one.core.data.db.AppDatabase
import com.calvevik.one.core.data.result.TestResultRepository
import com.calvevik.one.core.data.result.cache.result.ResultDbService
import com.calvevik.one.core.data.result.cache.summary.ResultSummaryDbService
import com.calvevik.one.core.network.v2.NetworkConnectionClient
import com.calvevik.one.core.network.v2.SKApiClient
import com.calvevik.one.core.util.dateTime.DateTimeHelperImpl
import com.calvevik.one.core.util.schedulersProvider.SchedulersProviderImpl
import com.calvevik.one.settings.ui.dataExport.DataExportDelegator
import com.calvevik.one.settings.ui.dataExport.DataExportViewModel
import com.calvevik.one.settings.ui.dataExport.domain.GetExportDateRangeUseCase
import com.calvevik.one.settings.ui.dataExport.domain.RunDataExportUseCase
import com.calvevik.one.settings.ui.dataExport.domain.SendResultsUseCase
import com.calvevik.one.settings.ui.dataExport.domain.shareManager.ShareManagerImpl
import com.calvevik.one.settings.ui.settings.controller.DateSelectionController
import com.calvevik.stub.server.StandInServer
import com.google.gson.JsonParser
import java.io.File
import java.time.OffsetDateTime
import java.util.zip.ZipFile
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

// A plain Application, so App's start stays out of this test: DataExportFragment is Hilt-injected, so Save
// runs through its view model, built as the app builds it (not anonymised: the device's own id).
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class DataExportTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The database is file-backed under the app's database name. Main-thread queries are allowed
     * so Room does not refuse calls from the test thread, and the destructive fallback drops a
     * stale schema instead of needing a migration.
     */
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "CalveVikOne")
        .fallbackToDestructiveMigration()
        .allowMainThreadQueries()
        .build()
    private lateinit var server: StandInServer
    private val deviceId = "device-export-1"

    @Before
    fun setUp() {
        server = StandInServer.start()
        // The recorded submissions are cleared so that each test's export sees only the
        // submissions that test records.
        server.submissionsV2.clear()
        // The stored unique identifier is the device id the export filters on. It must therefore
        // equal the id passed to recordSubmission for a row to come back.
        LocalStore(context).putUniqueIdentifier(deviceId)
        // Robolectric keeps public directories apart from external storage; on a device Download
        // sits inside it, where the FileProvider's external-path root finds the saved zip.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
    }

    @After
    fun close() = db.close()

    private fun viewModel(): DataExportViewModel {
        // Each call builds a fresh view model from real parts. The repositories receive Providers
        // that wrap new db and API services over this test's database and the SDK client.
        val results = TestResultRepository(
            Provider { ResultSummaryDbService(db) }, Provider { ResultDbService(db) }, SchedulersProviderImpl()
        )
        val exports = DataExportRepository(
            SchedulersProviderImpl(),
            Provider { DataExportRequester(SKApiClient(NetworkConnectionClient())) },
            context
        )
        return DataExportViewModel(
            DataExportDelegator(),
            SchedulersProviderImpl(),
            GetExportDateRangeUseCase(results, false),
            DateSelectionController(),
            RunDataExportUseCase(results, exports, false, LocalStore(context), DateTimeHelperImpl(context)),
            SendResultsUseCase(ShareManagerImpl(context))
        )
    }

    /** A submission the stand-in server recorded, as the SDK's V2 request carries it. */
    private fun recordSubmission(device: String) {
        // Each submission is a JSON object with one body submission: a device id, a timestamp one
        // hour before now, and a single download throughput.
        server.submissionsV2.add(
            JsonParser.parseString(
                """{"body":{"submissions":[{"device_id":"$device",
                   "device_timestamp":"${OffsetDateTime.now().minusHours(1)}",
                   "tests":{"download":{"throughput":1250000}}}]}}"""
            ).asJsonObject
        )
    }

    @Test
    fun saveWithACopyFetchesTheServerExportAsAZipAndOffersToShareIt() {
        recordSubmission(deviceId)
        recordSubmission("someone-else")
        val viewModel = viewModel()
        // The share stream is subscribed before exportData, so the test observer captures its
        // single emission.
        val share = viewModel.delegator.shareResults().test()

        // With sendEmail = true the saved zip is offered for sharing. With useRange = false the
        // export runs without the picked dates.
        viewModel.exportData(useRange = false, sendEmail = true)

        share.awaitCount(1)
        share.assertNoErrors()
        val chooser = share.values().single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser's inner intent carries the zip as EXTRA_STREAM. An authority of
        // com.calvevik.one.provider shows the file went through the app's FileProvider, which can
        // serve it only because setUp put Downloads inside external storage.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.calvevik.one.provider", send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.authority)
        assertTrue(server.requests.contains("POST /mobile/export"))
        // The zip is read back from Downloads/exports. Two submissions were recorded, so a single
        // results.json row with this device's id shows that the other device's row was left out.
        val zip = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "exports/results-export.zip"
        )
        ZipFile(zip).use { file ->
            val rows = JsonParser.parseString(
                file.getInputStream(file.getEntry("results.json")).reader().readText()
            ).asJsonArray
            // Only this device's submission is in its export.
            assertEquals(1, rows.size())
            assertEquals(deviceId, rows[0].asJsonObject["device_id"].asString)
        }
    }

    @Test
    fun aRangeEndingTodayStillExportsTodaysResults() {
        recordSubmission(deviceId)
        val viewModel = viewModel()
        val ranges = viewModel.delegator.exportDateRange().test()
        // The test waits for the first date range before exporting, so that exportData with
        // useRange = true runs after the pickers have their starting dates.
        viewModel.initialiseDateRanges()
        ranges.awaitCount(1)
        val done = viewModel.delegator.dataExportComplete().test()

        // Both pickers start on today.
        viewModel.exportData(useRange = true, sendEmail = false)

        // Exactly one completion event shows that a range starting and ending today still found
        // the submission made an hour earlier.
        done.awaitCount(1)
        done.assertValueCount(1)
    }

    @Test
    fun aDeviceWithNothingRecordedIsToldThereIsNoDataToExport() {
        // Only another device has a submission, so this device's export is empty. The view model
        // reports R.string.no_data_to_export on its error stream instead of completing.
        recordSubmission("someone-else")
        val viewModel = viewModel()
        val errors = viewModel.delegator.error().test()

        viewModel.exportData(useRange = false, sendEmail = false)

        errors.awaitCount(1)
        assertEquals(R.string.no_data_to_export, errors.values().single())
    }
}
