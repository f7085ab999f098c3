package com.calvevik.one.speed_test

import android.view.View
import android.widget.CheckBox
import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.one.R
import com.calvevik.one.application.App
import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore
import com.calvevik.one.core.model.state.onboarding.OnboardingGate
import com.calvevik.one.core.model.state.onboarding.OnboardingStateStore
import com.calvevik.one.presentation.main2.activity.MainActivity2
import com.calvevik.one.presentation.main2.awaitPage
import com.calvevik.one.presentation.main2.settle
import com.calvevik.stub.server.StandInServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

/**
 * Home's speed test button leads through the info page and data sharing to RunTestFragment,
 * whose run against the stand-in is cached in the Room database.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SpeedTestFlowTest {

    private val app = RuntimeEnvironment.getApplication() as App

    @Test
    fun homeStartsASpeedTestWhoseFiguresAreStored() {
        val server = StandInServer.start()
        // The app's shipped remote config defaults, as SplashActivity sets them.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.firebase_remote_config_defaults)
        OnboardingStateStore(app).putGate(OnboardingGate.COMPLETE)
        locateDevice(app, 51.5, -0.1)

        val activity = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        activity.awaitPage("HomeFragment").findViewById<View>(R.id.btnStartSpeedTest).performClick()
        activity.awaitPage("SpeedTestInfoFragment").findViewById<View>(R.id.btnStart).performClick()
        val sharing = activity.awaitPage("DataSharingFragment")
        // Save waits for the confirmation tick.
        assertFalse(sharing.findViewById<View>(R.id.btnSave).isEnabled)
        sharing.findViewById<CheckBox>(R.id.cbConfirmDetails).isChecked = true
        assertTrue(sharing.findViewById<View>(R.id.btnSave).isEnabled)
        sharing.findViewById<View>(R.id.btnSkip).performClick()
        activity.awaitPage("RunTestFragment").findViewById<View>(R.id.btnRunTest).performClick()
        settle()
        // On the mobile network Robolectric reports, the data-limit dialog asks first.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPrimary).performClick()

        val categories = listOf(SKSubmissionCategory.CONSUMER_CROWDSOURCED.tag)
        // The summary is stored before its result, so the wait is for the pair.
        fun stored() = app.testResultRepository.getSummaries(categories).blockingGet()!!.singleOrNull()
            ?.let { runCatching { app.testResultRepository.getResultDetails(it.id).blockingGet() }.getOrNull() }
        val end = System.currentTimeMillis() + 60_000
        while (stored() == null && System.currentTimeMillis() < end) settle(200)
        val details = stored()!!
        assertTrue(details.result.download!!.toDouble() > 0)
        // The submission the stand-in received, with the test id it issued; mobile usage goes to
        // the data cap.
        val submitted = server.submissionsV2.last().getAsJsonObject("body")
            .getAsJsonArray("submissions")[0].asJsonObject
        assertEquals(submitted.get("device_id").asString, details.summary.deviceId)
        assertTrue(details.summary.testId!!.startsWith("test-"))
        assertEquals(server.settings.serverLocation, details.result.serverName)
        assertTrue(DataCapConfigurationStore(app).getConfiguration().dataCapMonthlyUsage > 0)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIns() {
            StandInServer.start()
        }
    }
}
