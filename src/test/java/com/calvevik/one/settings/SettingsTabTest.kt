package com.calvevik.one.settings

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calvevik.one.R
import com.calvevik.one.core.model.state.onboarding.OnboardingGate
import com.calvevik.one.core.model.state.onboarding.OnboardingStateStore
import com.calvevik.one.presentation.main2.activity.MainActivity2
import com.calvevik.stub.server.StandInServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** J19: MainActivity2's Settings tab lists the nine pages and each row opens its page. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SettingsTabTest {

    @Test
    fun eachRowOfTheSettingsTabOpensItsPage() {
        OnboardingStateStore(RuntimeEnvironment.getApplication()).putGate(OnboardingGate.COMPLETE)
        val controller = Robolectric.buildActivity(MainActivity2::class.java).setup()
        val activity = controller.get()
        fun shown(page: String? = null): Fragment {
            val end = System.currentTimeMillis() + 10_000
            var fragment: Fragment?
            do {
                repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
                fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
            } while ((fragment == null || (page != null && fragment.javaClass.simpleName != page)) &&
                System.currentTimeMillis() < end)
            return fragment!!
        }
        shown()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navSettings
        val pages = listOf(
            "TestDefinitionsFragment", "DataExportFragment", "SchedulerConfigFragment",
            "DataLimitsFragment", "DataSharingFragment", "PrivacyPolicyFragment",
            "AboutFragment", "ContactOptionsFragment", "VersionInformationFragment"
        )
        pages.forEachIndexed { row, page ->
            assertEquals("SettingsFragment", shown("SettingsFragment").javaClass.simpleName)
            val list = activity.findViewById<RecyclerView>(R.id.recyclerSettings)
            val end = System.currentTimeMillis() + 10_000
            while ((list.adapter?.itemCount ?: 0) < pages.size && System.currentTimeMillis() < end) shown()
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            assertEquals(page, shown(page).javaClass.simpleName)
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
