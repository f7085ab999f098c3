package com.calvevik.one.presentation.main2

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.calvevik.one.R
import com.calvevik.one.home.ui.home.HomeFragment
import com.calvevik.one.presentation.main2.activity.MainActivity2
import com.calvevik.one.settings.ui.dataLimitOptions.DataLimitOptionsFragment
import com.calvevik.one.settings.ui.dataSharing.DataSharingFragment
import com.calvevik.one.settings.ui.schedulerOptions.SchedulerOptionsFragment
import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore
import com.calvevik.stub.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/**
 * J15: on a first start MainActivity2 walks the onboarding gate (data limit options → data sharing
 * → scheduler options) and then shows Home with the bottom navigation.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class OnboardingGateTest {

    private val activity = Robolectric.buildActivity(MainActivity2::class.java).setup().get()

    private fun shown(): Fragment {
        val end = System.currentTimeMillis() + 5_000
        var last: Fragment? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            last = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
            Thread.sleep(20)
        }
        return last!!
    }

    private fun <T : Fragment> tap(expected: Class<T>, button: Int) {
        val fragment = shown()
        assertEquals(expected, fragment.javaClass)
        fragment.requireView().findViewById<View>(button).performClick()
    }

    @Test
    fun theGateLeadsThroughItsThreePagesToHome() {
        tap(DataLimitOptionsFragment::class.java, R.id.btnKeepLimit)
        tap(DataSharingFragment::class.java, R.id.btnSkip)
        tap(SchedulerOptionsFragment::class.java, R.id.btnAccept)
        assertEquals(HomeFragment::class.java, shown().javaClass)
        assertTrue(activity.findViewById<View>(R.id.bottomNavigation).isShown)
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
