/*
 * Opens ForceAppUpdateActivity, clicks its update button and checks that the started activity's
 * data is the market URI for the app's package. Conscrypt is off, and the StandInServer is started
 * once before any test.
 */
package com.calvevik.forceupdateui

import android.view.View
import com.calvevik.stub.server.StandInServer
import forceupdate.ViewIds
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** The forced update screen's button opens the app's store listing. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ForceAppUpdateActivityTest {

    @Test
    fun theUpdateButtonOpensTheStoreListing() {
        val activity = Robolectric.buildActivity(ForceAppUpdateActivity::class.java).setup().get()
        activity.findViewById<View>(ViewIds.updateButton).performClick()
        // nextStartedActivity is null when the click started nothing, and reading its dataString
        // then fails the test with a null pointer exception.
        assertEquals("market://details?id=com.calvevik.one", shadowOf(activity).nextStartedActivity.dataString)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIns() {
            StandInServer.start()
        }
    }
}
