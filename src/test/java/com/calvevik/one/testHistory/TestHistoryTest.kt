package com.calvevik.one.testHistory

import com.calvevik.android.awaitOnMain
import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.data.result.model.FinalResults
import com.calvevik.one.core.data.result.model.ResultsMetaData
import com.calvevik.one.core.model.state.challenge.ChallengeTestStateStore
import com.calvevik.one.core.util.schedulersProvider.SchedulersProviderImpl
import com.calvevik.one.core.view.adapter.test.model.HttpTestUi
import com.calvevik.one.core.view.adapter.test.model.ResultInfoUi
import com.calvevik.one.speed_test.NewFlowGraph
import com.calvevik.one.testHistory.ui.testHistory.TestHistoryDelegator
import com.calvevik.one.testHistory.ui.testHistory.TestHistoryViewModel
import com.calvevik.one.testHistory.ui.testHistory.domain.GetTabTitlesUseCase
import com.calvevik.one.testHistory.ui.testHistory.domain.GetTestHistoryExistsUseCase
import com.calvevik.one.testHistory.ui.testHistory.domain.GetTestHistoryUseCase
import com.calvevik.one.testHistory.ui.testHistory.domain.model.TestCategory
import com.calvevik.one.testHistory.ui.testHistory.domain.model.TestHistoryUi
import com.calvevik.one.testHistory.ui.testHistory.speedTest.SpeedTestHistoryDelegator
import com.calvevik.one.testHistory.ui.testHistory.speedTest.SpeedTestHistoryViewModel
import com.calvevik.one.testHistory.ui.testResults.TestResultsDelegator
import com.calvevik.one.testHistory.ui.testResults.TestResultsViewModel
import com.calvevik.one.testHistory.ui.testResults.domain.GetResultUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J18: TestHistoryFragment's tabs, the speed-test tab's list of stored summaries and the
 * TestResultsFragment rows its item opens, all read from the Room database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TestHistoryTest {

    private val graph = NewFlowGraph(RuntimeEnvironment.getApplication())

    @After
    fun close() = graph.close()

    @Test
    fun theSpeedTestTabListsTheStoredRunAndOpensItsResults() {
        // A run cached the way ResultsManagerImpl caches one.
        graph.results.insertSummary(
            "run-1", "test-9", "2026-12-17T10:00:00.000+01:00",
            SKSubmissionCategory.CONSUMER_CROWDSOURCED.tag, SKSubmissionCategory.OTHER.tag, "device-1"
        ).blockingGet()
        graph.results.insertResult(
            "run-1", FinalResults("95.1", "12.3", "20", "0", "3"),
            ResultsMetaData(51.5, -0.1, null, null, "Stand-in", "Carrier (4G)", true, true, true)
        ).blockingGet()

        val history = TestHistoryViewModel(
            TestHistoryDelegator(), SchedulersProviderImpl(),
            GetTabTitlesUseCase(graph.context), GetTestHistoryExistsUseCase(graph.results)
        )
        var exists: Boolean? = null
        var tabs: List<String> = emptyList()
        history.delegator.testHistoryExists().subscribe { exists = it }
        history.delegator.tabTitles().subscribe { tabs = it }
        history.checkTestHistoryExists()
        history.initialiseTabTitles()
        awaitOnMain(5_000) { exists != null && tabs.isNotEmpty() }
        assertEquals(true, exists)
        assertEquals(2, tabs.size)

        val speedTests = SpeedTestHistoryViewModel(
            SpeedTestHistoryDelegator(),
            GetTestHistoryUseCase(graph.context, graph.results, graph.dateTimeHelper),
            SchedulersProviderImpl(), graph.speedTestState, ChallengeTestStateStore(graph.context)
        )
        var listed: List<RecyclerItem> = emptyList()
        speedTests.delegator.testHistory().subscribe { listed = it }
        speedTests.fetchHistory(TestCategory.SPEED_TEST)
        awaitOnMain(5_000) { listed.isNotEmpty() }
        val item = listed.single() as TestHistoryUi
        assertEquals("run-1", item.id)
        assertTrue(item.testIdCopy!!.contains("test-9"))
        assertTrue(item.dateTimeCopy!!.contains("2026"))

        // The item click opens TestResultsFragment with its id.
        val results = TestResultsViewModel(
            TestResultsDelegator(), SchedulersProviderImpl(),
            GetResultUseCase(graph.context, graph.results, graph.dateTimeHelper)
        )
        var rows: List<RecyclerItem> = emptyList()
        results.delegator.testResults().subscribe { rows = it }
        results.initialiseResult(item.id!!)
        awaitOnMain(5_000) { rows.isNotEmpty() }
        assertEquals(listOf("95.1", "12.3"), rows.filterIsInstance<HttpTestUi>().map { it.value })
        assertEquals("test-9", rows.filterIsInstance<ResultInfoUi>().single().testId)
    }
}
