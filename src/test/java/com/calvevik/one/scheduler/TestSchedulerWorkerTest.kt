package com.calvevik.one.scheduler

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.calvevik.one.R
import com.calvevik.one.application.App
import com.calvevik.one.core.model.state.SchedulerConfigurationStore
import com.calvevik.one.presentation.main2.activity.MainActivity2
import com.calvevik.one.scheduler.activity.ScheduledTestCompleteActivity
import com.calvevik.one.testHistory.ui.testResults.TestResultsFragment
import com.calvevik.stub.server.StandInServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The periodic work App enqueues at start is built by App's Hilt worker factory once its delay
 * has passed; TestSchedulerWorker validates, runs against the stand-in and posts its notification,
 * whose tap opens ScheduledTestCompleteActivity → MainActivity2 → that result. androidx.work is
 * instrumented so its clock follows Robolectric's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["androidx.work"], shadows = [TestSchedulerWorkerTest.DefaultProcess::class])
@ConscryptMode(ConscryptMode.Mode.OFF)
class TestSchedulerWorkerTest {

    private val app = RuntimeEnvironment.getApplication() as App

    @Test
    fun theWorkAppEnqueuesRunsToANotificationThatOpensItsResult() {
        // The app's shipped remote config defaults, as SplashActivity sets them.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.firebase_remote_config_defaults)
        // These set up the run's preconditions before the work can execute: scheduling on in the
        // store, location granted, a validated internet network and a full battery for
        // WorkManager's constraints.
        val store = SchedulerConfigurationStore(app)
        store.putConfiguration(store.configuration.copy(enabled = true))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 100)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
        )

        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("Scheduled::Tests")
        // This waits until App's background enqueue is visible. The extra second lets the enqueue
        // hand its delayed run to the main looper before 61 minutes of looper time are skipped
        // past the initial delay.
        while (work.get().isEmpty()) Thread.sleep(20)
        Thread.sleep(1_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61))
        // The loop idles the looper in 50 ms steps for up to 60 s of wall time, until notification
        // 1114 has a tap intent. If the deadline passes first, the read on the next line meets a
        // missing notification and the test fails there, not in the loop.
        val deadline = System.currentTimeMillis() + 60_000
        while (shadowOf(notifications).getNotification(1114)?.contentIntent == null &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val tap = shadowOf(notifications).getNotification(1114).contentIntent
        // After the run the periodic work is ENQUEUED again for its next period. single() also
        // requires exactly one entry under the unique name.
        assertEquals(WorkInfo.State.ENQUEUED, work.get().single().state)

        // savedIntent is the Intent the PendingIntent was built from, so launching
        // ScheduledTestCompleteActivity with it replays the tap. That activity must then start
        // MainActivity2 with the result id under key::notification::id.
        val opened = shadowOf(tap).savedIntent
        assertEquals(ScheduledTestCompleteActivity::class.java.name, opened.component?.className)
        val complete = Robolectric.buildActivity(ScheduledTestCompleteActivity::class.java, opened).setup().get()
        val main2 = shadowOf(complete).nextStartedActivity
        assertEquals(MainActivity2::class.java.name, main2.component?.className)
        val resultId = main2.getStringExtra("key::notification::id")
        assertNotNull(resultId)

        // MainActivity2, built from the forwarded intent, must show TestResultsFragment as its
        // last fragment once the looper idles. That fragment must carry the same id under
        // arg::test::id, which links the notification to the stored result.
        val activity: FragmentActivity = Robolectric.buildActivity(MainActivity2::class.java, main2).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = activity.supportFragmentManager.fragments.last()
        assertEquals(TestResultsFragment::class.java, shown.javaClass)
        assertEquals(resultId, shown.requireArguments().getString("arg::test::id"))
    }

    /** Robolectric names no process, so WorkManager would take App's for a secondary one. */
    @Implements(className = "androidx.work.impl.utils.ProcessUtils", isInAndroidSdk = false)
    object DefaultProcess {
        /**
         * This replaces ProcessUtils.isDefaultProcess for every call, so WorkManager runs its work
         * in this process whatever the configuration says. The method is static on the JVM because
         * the shadowed method is a static Java one.
         */
        @JvmStatic
        @Implementation
        fun isDefaultProcess(context: Context, configuration: androidx.work.Configuration) = true
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIns() {
            StandInServer.start()
        }
    }
}
