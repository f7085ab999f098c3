package com.calvevik.one.presentation.main2

import android.view.View
import com.calvevik.one.R
import com.calvevik.one.home.ui.home.HomeFragment
import com.calvevik.one.presentation.main2.activity.MainActivity2
import com.calvevik.one.settings.ui.dataLimitOptions.DataLimitOptionsFragment
import com.calvevik.one.settings.ui.dataSharing.DataSharingFragment
import com.calvevik.one.settings.ui.schedulerOptions.SchedulerOptionsFragment
import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore
import com.calvevik.stub.server.StandInServer
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/**
 * On a first start MainActivity2 walks the onboarding gate (data limit options → data sharing
 * → scheduler options) and then shows Home with the bottom navigation.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class OnboardingGateTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own freshly set-up
     * activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity2::class.java).setup().get()

    /**
     * Waits, within settleUntil's limit, for a page of the given class to be shown, then clicks
     * the given button in that page's view.
     */
    private fun tap(page: Class<*>, button: Int) =
        activity.awaitPage(page.simpleName).findViewById<View>(button).performClick()

    @Test
    fun theGateLeadsThroughItsThreePagesToHome() {
        // After this path, with the limit kept, the stored data cap configuration must read as
        // enabled.
        tap(DataLimitOptionsFragment::class.java, R.id.btnKeepLimit)
        tap(DataSharingFragment::class.java, R.id.btnSkip)
        tap(SchedulerOptionsFragment::class.java, R.id.btnAccept)
        activity.awaitPage(HomeFragment::class.java.simpleName)
        assertTrue(activity.findViewById<View>(R.id.bottomNavigation).isShown)
        // A new DataCapConfigurationStore on the same context reads the saved choice back.
        assertTrue(DataCapConfigurationStore(activity).getConfiguration().dataCapEnabled)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIns() {
            StandInServer.start()
        }
    }
}
