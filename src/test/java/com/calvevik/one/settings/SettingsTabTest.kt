/*
 * Drives the real MainActivity2 under Robolectric, with the onboarding gate stored as complete
 * before the activity starts. The single test switches to the Settings tab and, for each row in
 * order, clicks the row, waits for the expected fragment and presses back to return to the list.
 * openRow lays out a RecyclerView and clicks one position. keepsItsPageAfterLeavingTheApp cycles
 * the activity through pause, stop, restart and resume, then checks that a WebView is not
 * destroyed and still holds its URL. The contact options page also opens its first topic and
 * checks that page's WebView before backing out twice.
 */
package com.calvevik.one.settings

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.calvevik.one.R
import com.calvevik.one.core.model.state.onboarding.OnboardingGate
import com.calvevik.one.core.model.state.onboarding.OnboardingStateStore
import com.calvevik.one.presentation.main2.activity.MainActivity2
import com.calvevik.one.presentation.main2.awaitPage
import com.calvevik.one.presentation.main2.page
import com.calvevik.one.presentation.main2.settleUntil
import com.calvevik.stub.server.StandInServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/**
 * MainActivity2's Settings tab lists the nine pages and each row opens its page. A web page that the
 * app leaves for a while and comes back to keeps its page.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SettingsTabTest {

    @Test
    fun eachRowOfTheSettingsTabOpensItsPage() {
        // Stored before the activity is built, so the activity reads COMPLETE when it starts.
        OnboardingStateStore(RuntimeEnvironment.getApplication()).putGate(OnboardingGate.COMPLETE)
        val controller = Robolectric.buildActivity(MainActivity2::class.java).setup()
        val activity = controller.get()
        // Waits until the activity reports a current page before the tab is switched.
        settleUntil { activity.page() != null }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navSettings
        val pages = listOf(
            "TestDefinitionsFragment", "DataExportFragment", "SchedulerConfigFragment",
            "DataLimitsFragment", "DataSharingFragment", "PrivacyPolicyFragment",
            "AboutFragment", "ContactOptionsFragment", "VersionInformationFragment"
        )
        fun openRow(page: String, listId: Int, row: Int, rows: Int) {
            val list = activity.awaitPage(page).findViewById<RecyclerView>(listId)
            // Waits until the adapter holds at least the expected number of rows, so the position
            // to click exists.
            settleUntil { (list.adapter?.itemCount ?: 0) >= rows }
            // An unattached RecyclerView has no size and binds no holders, so it is measured and
            // laid out tall enough for every row; otherwise findViewHolderForAdapterPosition
            // returns null.
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        }
        fun keepsItsPageAfterLeavingTheApp(page: String, webViewId: Int) {
            val webView = activity.awaitPage(page).findViewById<WebView>(webViewId)
            // Records the URL before the lifecycle cycle, so the cycle can be checked for a reload
            // or a lost page.
            val url = shadowOf(webView).lastLoadedUrl
            controller.pause().stop().restart().resume()
            assertFalse(shadowOf(webView).wasDestroyCalled())
            assertEquals(url, shadowOf(webView).lastLoadedUrl)
        }
        pages.forEachIndexed { row, page ->
            openRow("SettingsFragment", R.id.recyclerSettings, row, pages.size)
            // Waits for the page this row should open; if the row opened a different page, this
            // wait fails.
            activity.awaitPage(page)
            when (page) {
                "PrivacyPolicyFragment" -> keepsItsPageAfterLeavingTheApp(page, R.id.wvPrivacyPolicy)
                "AboutFragment" -> keepsItsPageAfterLeavingTheApp(page, R.id.wvAbout)
                "ContactOptionsFragment" -> {
                    openRow(page, R.id.recyclerContactOptions, 0, 1)
                    keepsItsPageAfterLeavingTheApp("ContactFragment", R.id.wvContact)
                    // This extra back leaves ContactFragment, so the back at the end of the loop
                    // returns from ContactOptionsFragment to the list.
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
            // Returns to the settings list, which the next iteration's openRow waits for again.
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIns() {
            // Started once before any test in the class, so the activity's network calls have a
            // server to reach.
            StandInServer.start()
        }
    }
}
