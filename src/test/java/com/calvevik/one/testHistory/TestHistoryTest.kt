/*
 * Checks MainActivity2's History tab against a run written straight into the app's
 * testResultRepository. The run is a summary and a result under the same run id. The onboarding
 * gate is stored as COMPLETE and the rows are inserted before the activity is built. The test then
 * switches the bottom navigation to History and selects the tab titled speed_test. The resumed
 * SpeedTestHistoryFragment's first row must show the test id. Clicking the row must bring up
 * TestResultsFragment, whose cards show the stored figures with their labels and units. settle and
 * settleUntil follow each UI change, and each check waits for its settleUntil condition.
 */
package com.calvevik.one.testHistory

import androidx.recyclerview.widget.RecyclerView
import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.one.R
import com.calvevik.one.application.App
import com.calvevik.one.core.data.result.model.FinalResults
import com.calvevik.one.core.data.result.model.ResultsMetaData
import com.calvevik.one.core.model.state.onboarding.OnboardingGate
import com.calvevik.one.core.model.state.onboarding.OnboardingStateStore
import com.calvevik.one.presentation.main2.activity.MainActivity2
import com.calvevik.one.presentation.main2.page
import com.calvevik.one.presentation.main2.settle
import com.calvevik.one.presentation.main2.settleUntil
import com.calvevik.one.presentation.main2.texts
import com.calvevik.one.testHistory.ui.testHistory.speedTest.SpeedTestHistoryFragment
import com.calvevik.stub.server.StandInServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode

/**
 * MainActivity2's History tab lists a run stored in the Room database under the speed-test
 * tab, and its row opens TestResultsFragment with the run's figures.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class TestHistoryTest {

    @Test
    fun theSpeedTestTabListsTheStoredRunAndOpensItsResults() {
        // The cast requires the running application to be App, unlike the tests configured with a
        // plain Application.
        val app = RuntimeEnvironment.getApplication() as App
        // This is written before the activity is built, so the gate is in place when MainActivity2
        // starts.
        OnboardingStateStore(app).putGate(OnboardingGate.COMPLETE)
        // A run cached the way ResultsManagerImpl caches one.
        app.testResultRepository.insertSummary(
            "run-1", "test-9", "2026-12-17T10:00:00.000+01:00",
            SKSubmissionCategory.CONSUMER_CROWDSOURCED.tag, SKSubmissionCategory.OTHER.tag, "device-1"
        ).blockingGet()
        // The same "run-1" key joins these figures and metadata to the summary above. The first
        // figure, 95.1, is the value later looked for on the results screen.
        app.testResultRepository.insertResult(
            "run-1", FinalResults("95.1", "12.3", "20", "0", "3"),
            ResultsMetaData(51.5, -0.1, null, null, "Stand-in", "Carrier (4G)", true, true, true)
        ).blockingGet()

        // setup drives create, start and resume; visible attaches the window so views can be found
        // and drawn.
        val activity = Robolectric.buildActivity(MainActivity2::class.java).setup().visible().get()
        settle()
        // Setting selectedItemId selects the item as a tap would, switching the page to History.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navHistory
        settle()
        // The page and its tabs appear only after the switch, so the test waits until the page's
        // view exists with both tabs.
        settleUntil { activity.page()!!.view?.findViewById<TabLayout>(R.id.tabsTests)?.tabCount == 2 }
        val tabs = activity.page()!!.requireView().findViewById<TabLayout>(R.id.tabsTests)
        assertEquals(2, tabs.tabCount)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }
            .first { it.text == activity.getString(R.string.speed_test) }.select()
        settle()
        // The child manager can hold more than one SpeedTestHistoryFragment. The resumed one is
        // the tab on screen, and single fails unless exactly one is resumed.
        val page = activity.page()!!.childFragmentManager.fragments.filterIsInstance<SpeedTestHistoryFragment>()
            .single { it.isResumed }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerSpeedTestHistory)
        settleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // The RecyclerView binds rows only once laid out. Without this,
        // findViewHolderForAdapterPosition gives null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // "test-9" is the test id inserted with the summary.
        assertTrue(texts(row).any { it.contains("test-9") })

        row.performClick()
        // The wait requires both the new page and a non-empty results list, since the list fills
        // after the fragment appears.
        settleUntil { activity.page()!!.javaClass.simpleName == "TestResultsFragment" &&
            (activity.page()!!.view?.findViewById<RecyclerView>(R.id.recyclerTestsResult)?.adapter?.itemCount ?: 0) > 0 }
        assertEquals("TestResultsFragment", activity.page()!!.javaClass.simpleName)
        val results = activity.page()!!.requireView().findViewById<RecyclerView>(R.id.recyclerTestsResult)
        // A 4000 px height lets more cards be attached. Only attached children are read, so cards
        // below that height would be missed.
        results.measure(0, 0); results.layout(0, 0, 1080, 4000)
        val shownTexts = (0 until results.childCount).flatMap { texts(results.getChildAt(it)) }
        // The collected texts serve as the failure message, showing what was actually on screen.
        assertTrue(shownTexts.toString(), shownTexts.any { it.contains("95.1") })
        // The cards name each figure and its unit.
        assertTrue(shownTexts.toString(), shownTexts.containsAll(listOf("Latency", "Jitter", "Packet loss", "ms", "%", "Mbps")))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIns() {
            StandInServer.start()
        }
    }
}
