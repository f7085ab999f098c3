package com.calvevik.one.scheduled.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.calvevik.one.R
import com.calvevik.one.core.base.BaseApplication
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.core.model.state.SchedulerConfigurationStore
import com.calvevik.one.scheduled.model.IScheduledTestState
import com.calvevik.one.scheduled.notification.channel.ScheduledNotificationChannel
import com.calvevik.stub.server.StandInServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The Application the legacy worker casts its context to, with WorkManager initialised on demand;
 * the stand-in starts before the SDK it creates reads the base URL.
 */
class ScheduledWorkerApp : BaseApplication(), Configuration.Provider {
    override fun onCreate() {
        StandInServer.start()
        super.onCreate()
    }

    override val appName = "scheduled-test"
    override var source: String? = null
    override val panel = 1
    override val anonymize = false
    override val backgroundPermissionAvailable = false
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setDefaultProcessName(packageName).build()
}

/**
 * SchedulerDelegate enqueues the legacy periodic work; once its initial delay has passed
 * WorkManager runs ScheduledTestWorker, which tests against the stand-in, stores the result in the
 * legacy database and shows the complete notification. androidx.work is instrumented so its
 * clock follows Robolectric's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScheduledWorkerApp::class, instrumentedPackages = ["androidx.work"])
class ScheduledTestWorkerTest {

    private val server = StandInServer.start()

    private val app = RuntimeEnvironment.getApplication() as ScheduledWorkerApp

    @Before
    fun remoteConfigAndDevice() {
        // The app's shipped remote config defaults, as SplashActivity sets them.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.firebase_remote_config_defaults)
        // WorkManager's constraints: a validated network and a battery that is not low.
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 100)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL)
        )
    }

    private fun storeSwitch(enabled: Boolean) {
        val store = SchedulerConfigurationStore(app)
        store.putConfiguration(
            store.configuration.copy(
                enabled = enabled, includeLatency = false, includeDownload = true, includeUpload = false,
                includeWebGet = false, includeYouTube = false, wifiOnly = false, allowRoaming = true,
                waitForIdle = false, waitForCharge = false, showNotification = true,
            )
        )
    }

    /** Schedules as the app does, then lets the initial delay pass and the work run. */
    private fun scheduleAndRun(waitMillis: Long = 60_000, until: () -> Boolean) {
        val delegate = SchedulerDelegate(WorkManager.getInstance(app), app)
        assertNotNull(delegate.schedule(SchedulerConfigurationStore(app).configuration))
        // The enqueue runs in the background and then hands the delayed run to the main looper.
        while (workState() == null) Thread.sleep(20)
        Thread.sleep(1_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61))
        val deadline = System.currentTimeMillis() + waitMillis
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** Room refuses the main thread, which is the test's. */
    private fun <T> onWorker(block: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit(block).get()

    private fun workState(): WorkInfo.State? =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("sk::background::test::executor").get()
            .firstOrNull { it.state != WorkInfo.State.CANCELLED }?.state

    /**
     * One method for both outcomes: WorkManager is created once per Application process, and
     * Robolectric gives each test a new Application.
     */
    @Test
    fun aRefusedCheckEndsWithoutARunAndTheEnqueuedWorkRunsToAStoredResultAndItsNotification() {
        val repository = ResultRepository(app.database)
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Scheduling switched off: the work runs and ends at its first check.
        storeSwitch(enabled = false)
        val requests = server.requests.size
        scheduleAndRun(waitMillis = 5_000) { false }
        assertNull(onWorker { repository.loadLastScheduledResult() })
        assertEquals(-1L, IScheduledTestState.newInstance(app).lastScheduledTestTimestamp)
        assertTrue(server.requests.drop(requests).none { it.contains("/isp") })

        // Switched on and scheduled again: the run reaches the stand-in and is stored.
        storeSwitch(enabled = true)
        scheduleAndRun { shadowOf(notifications).getNotification(ScheduledNotificationChannel.COMPLETE_NOTIFICATION_ID) != null }

        val stored = onWorker { repository.loadLastScheduledResult() }
        assertNotNull("no scheduled result stored", stored)
        assertEquals(server.settings.ispName, stored!!.provider)
        assertTrue((stored.downloadResultEntity?.throughput ?: 0) > 0)
        assertNotNull(shadowOf(notifications).getNotification(ScheduledNotificationChannel.COMPLETE_NOTIFICATION_ID))
        assertTrue(IScheduledTestState.newInstance(app).lastScheduledTestTimestamp > 0)
        assertEquals(WorkInfo.State.ENQUEUED, workState())
    }
}
