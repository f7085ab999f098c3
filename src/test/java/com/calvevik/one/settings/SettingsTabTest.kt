package com.calvevik.one.settings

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
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode

/** MainActivity2's Settings tab lists the nine pages and each row opens its page. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SettingsTabTest {

    @Test
    fun eachRowOfTheSettingsTabOpensItsPage() {
        OnboardingStateStore(RuntimeEnvironment.getApplication()).putGate(OnboardingGate.COMPLETE)
        val controller = Robolectric.buildActivity(MainActivity2::class.java).setup()
        val activity = controller.get()
        settleUntil { activity.page() != null }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navSettings
        val pages = listOf(
            "TestDefinitionsFragment", "DataExportFragment", "SchedulerConfigFragment",
            "DataLimitsFragment", "DataSharingFragment", "PrivacyPolicyFragment",
            "AboutFragment", "ContactOptionsFragment", "VersionInformationFragment"
        )
        pages.forEachIndexed { row, page ->
            val list = activity.awaitPage("SettingsFragment").findViewById<RecyclerView>(R.id.recyclerSettings)
            settleUntil { (list.adapter?.itemCount ?: 0) >= pages.size }
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            activity.awaitPage(page)
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIns() {
            StandInServer.start()
        }
    }
}
