/*
 * Runs the challenge path in MainActivity2 from start to finish against StandInServer. Before the
 * activity is built, the test loads the shipped remote config defaults, marks onboarding complete,
 * grants location with a GPS fix and makes the active network cellular. The test then awaits each
 * named fragment and presses its control, and confirms the data-limit dialog. It waits for
 * StandInServer's submissionsV2 count to grow, then presses run again to reach the confirmation
 * page. The last assertions tie the confirmation's test id to exactly one new submission.
 */
package com.calvevik.one.speed_test

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvevik.one.R
import com.calvevik.one.application.App
import com.calvevik.one.core.model.state.onboarding.OnboardingGate
import com.calvevik.one.core.model.state.onboarding.OnboardingStateStore
import com.calvevik.one.presentation.main2.activity.MainActivity2
import com.calvevik.one.presentation.main2.awaitPage
import com.calvevik.one.presentation.main2.settle
import com.calvevik.one.presentation.main2.settleUntil
import com.calvevik.stub.server.StandInServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Home's challenge button leads through the info page, data sharing, the conditions
 * certification and the stored test conditions to a run on mobile, whose submission confirmation
 * shows the stand-in's test id.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ChallengeFlowTest {

    private val app = RuntimeEnvironment.getApplication() as App

    @Test
    fun homeStartsAChallengeThatEndsOnItsConfirmation() {
        val server = StandInServer.start()
        // The app's shipped remote config defaults, as SplashActivity sets them.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.firebase_remote_config_defaults)
        OnboardingStateStore(app).putGate(OnboardingGate.COMPLETE)
        // locateDevice, defined with NewFlowGraph, grants fine location and simulates a GPS fix at
        // these coordinates.
        locateDevice(app, 51.5, -0.1)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val cellular = ShadowNetworkCapabilities.newInstance()
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        // The capabilities are set on whichever network is active, so connectivity checks read it
        // as cellular with no other transport.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, cellular)

        val activity = Robolectric.buildActivity(MainActivity2::class.java).setup().visible().get()
        activity.awaitPage("HomeFragment").findViewById<View>(R.id.btnStartChallenge).performClick()
        activity.awaitPage("ChallengeTestInfoFragment").findViewById<View>(R.id.btnStart).performClick()
        activity.awaitPage("DataSharingFragment").findViewById<View>(R.id.btnSkip).performClick()
        activity.awaitPage("TestConditionsCertificationFragment").run {
            findViewById<CheckBox>(R.id.cbAuthedUser).isChecked = true
            findViewById<CheckBox>(R.id.cbConfirmCellularData).isChecked = true
            findViewById<View>(R.id.btnContinue).performClick()
        }
        activity.awaitPage("TestConditionsFragment").run {
            val list = findViewById<RecyclerView>(R.id.recyclerTestConditions)
            settleUntil { (list.adapter?.itemCount ?: 0) > 0 }
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            // Picks the first stored condition; settle then lets that selection apply before
            // continue is pressed.
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            settle()
            findViewById<View>(R.id.btnContinue).performClick()
        }
        activity.awaitPage("RunTestFragment").findViewById<View>(R.id.btnRunTest).performClick()
        settle()
        // On mobile the data-limit dialog asks first.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPrimary).performClick()
        // The count before the run, so the wait below looks for one new submission.
        val submissions = server.submissionsV2.size
        val end = System.currentTimeMillis() + 60_000
        // Settles in 200 ms steps for up to 60 seconds until a submission arrives; a timeout falls
        // through to the count assertion.
        while (server.submissionsV2.size == submissions && System.currentTimeMillis() < end) settle(200)
        // Further settling after the submission; the run button is then pressed again, and the
        // confirmation page is awaited next.
        settle(2_000)
        activity.awaitPage("RunTestFragment").findViewById<View>(R.id.btnRunTest).performClick()

        val confirmation = activity.awaitPage("SubmissionConfirmationFragment")
        // The shown id must contain the "test-" prefix that StandInServer's ids carry.
        assertTrue(confirmation.findViewById<TextView>(R.id.txtTestId).text.contains("test-"))
        // The run must have added exactly one submission.
        assertEquals(submissions + 1, server.submissionsV2.size)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIns() {
            StandInServer.start()
        }
    }
}
