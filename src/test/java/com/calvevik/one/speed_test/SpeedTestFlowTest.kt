package com.calvevik.one.speed_test

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.one.R
import com.calvevik.one.application.App
import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore
import com.calvevik.one.core.model.state.onboarding.OnboardingGate
import com.calvevik.one.core.model.state.onboarding.OnboardingStateStore
import com.calvevik.one.presentation.main2.activity.MainActivity2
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

/**
 * J16: Home's speed test button leads through the info page and data sharing to RunTestFragment,
 * whose run against the stand-in is cached in the Room database.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SpeedTestFlowTest {

    private val app = RuntimeEnvironment.getApplication() as App

    @Test
    fun homeStartsASpeedTestWhoseFiguresAreStored() {
        val server = StandInServer.start()
        val port = server.nativePort()
        FirebaseRemoteConfig.getInstance().setValue(
            "test_schedule",
            """{"server_list_url":"/servers","schedule":{
              "download":{"enabled":true,"threads":1,"port":$port,"duration":1000},
              "latency":{"enabled":true,"port":$port,"packet_count":5}}}"""
        )
        OnboardingStateStore(app).putGate(OnboardingGate.COMPLETE)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5; longitude = -0.1 })

        val activity = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        fun shown(millis: Long = 1_000): Fragment {
            val end = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            return activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        }
        fun tap(page: String, button: Int) {
            var fragment = shown()
            val end = System.currentTimeMillis() + 10_000
            while (fragment.javaClass.simpleName != page && System.currentTimeMillis() < end) fragment = shown(200)
            assertEquals(page, fragment.javaClass.simpleName)
            fragment.requireView().findViewById<View>(button).performClick()
        }
        tap("HomeFragment", R.id.btnStartSpeedTest)
        tap("SpeedTestInfoFragment", R.id.btnStart)
        tap("DataSharingFragment", R.id.btnSkip)
        tap("RunTestFragment", R.id.btnRunTest)
        shown()
        // On the mobile network Robolectric reports, the data-limit dialog asks first.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPrimary).performClick()

        val categories = listOf(SKSubmissionCategory.CONSUMER_CROWDSOURCED.tag)
        val end = System.currentTimeMillis() + 60_000
        while (app.testResultRepository.getSummaries(categories).blockingGet().isNullOrEmpty() &&
            System.currentTimeMillis() < end) shown(200)
        val summary = app.testResultRepository.getSummaries(categories).blockingGet()!!.single()
        val details = app.testResultRepository.getResultDetails(summary.id).blockingGet()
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
