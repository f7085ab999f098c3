package com.calvevik.one.speed_test.ui.runTest

import com.calvevik.android.awaitOnMain
import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.view.adapter.test.model.HttpTestType
import com.calvevik.one.core.view.adapter.test.model.HttpTestUi
import com.calvevik.one.core.view.adapter.test.model.LatencyTestUi
import com.calvevik.one.speed_test.NewFlowGraph
import com.calvevik.one.speed_test_runner.domain.model.ShowDataLimitsEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J16: the run RunTestFragment starts for a speed test (data-limit dialog on mobile, then download,
 * upload and latency through TestRunnerImpl and the SDK against the stand-in), cached in Room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SpeedTestRunTest {

    private val graph = NewFlowGraph(RuntimeEnvironment.getApplication())

    @After
    fun close() = graph.close()

    @Test
    fun aSpeedTestOnMobileAsksAboutTheDataLimitThenStoresTheStandInFigures() {
        graph.connectVia(NewFlowGraph.CELLULAR)
        // The data-sharing step was skipped, as DataSharingFragment records it.
        graph.speedTestState.putHasSkippedContact(true)
        val model = graph.runTestViewModel()
        var rows: List<RecyclerItem> = emptyList()
        var limits: ShowDataLimitsEvent? = null
        model.delegator.tests().subscribe { rows = it }
        model.delegator.dataLimits().subscribe { limits = it }

        model.initialiseTests()
        awaitOnMain(5_000) { rows.size == 4 }
        model.displayDataLimitsDialog()
        awaitOnMain(5_000) { limits != null }
        assertTrue(limits!!.required)
        assertNotNull(limits!!.dialogConfig!!.formattedBody)

        // The dialog's "start test" button.
        val usageBefore = graph.dataCap.getConfiguration().dataCapMonthlyUsage
        model.beginTestSequence(SKSubmissionCategory.CONSUMER_CROWDSOURCED)
        awaitOnMain(60_000) { model.testsComplete && !model.testsRunning }

        val download = rows.filterIsInstance<HttpTestUi>().single { it.type == HttpTestType.DOWNLOAD }
        val latency = rows.filterIsInstance<LatencyTestUi>().single()
        assertFalse(download.loading || download.error)
        assertNotNull(latency.latency)

        // The summary of the submission the stand-in received, with the test id it issued and the
        // rows' figures.
        val submitted = graph.server.submissionsV2.last().getAsJsonObject("body")
            .getAsJsonArray("submissions")[0].asJsonObject
        val summaries = graph.results.getSummaries(listOf(SKSubmissionCategory.CONSUMER_CROWDSOURCED.tag)).blockingGet()
        val details = graph.results.getResultDetails(summaries.single().id).blockingGet()
        assertEquals(submitted.get("device_id").asString, details.summary.deviceId)
        assertTrue(details.summary.testId!!.startsWith("test-"))
        assertEquals(download.value, details.result.download)
        assertEquals(latency.latency, details.result.latency)
        assertEquals(graph.server.settings.serverLocation, details.result.serverName)
        // Mobile usage goes to the data cap.
        assertTrue(graph.dataCap.getConfiguration().dataCapMonthlyUsage > usageBefore)
    }
}
