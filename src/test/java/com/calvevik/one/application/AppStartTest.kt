package com.calvevik.one.application

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.calvevik.one.presentation.main.MainActivity
import com.calvevik.one.presentation.splash.presentation.SplashActivity
import com.calvevik.stub.server.StandInServer
import java.time.Duration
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

/**
 * The manifest's App starts (SDK, databases, the scheduled-test work request) and the
 * launcher, SplashActivity, hands over to MainActivity and closes, leaving that work enqueued.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AppStartTest {

    @Test
    fun appEnqueuesTheScheduledTestAndSplashOpensMainActivity() {
        val app = RuntimeEnvironment.getApplication() as App
        fun scheduledTests() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("Scheduled::Tests").get().map { it.state }
        assertEquals(listOf(WorkInfo.State.ENQUEUED), scheduledTests())

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 20_000
        var next = shadowOf(splash).nextStartedActivity
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            next = shadowOf(splash).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // Splash steps aside, so back from MainActivity doesn't return to it.
        assertTrue(splash.isFinishing)
        assertTrue(app.sdk.store.installationComplete())
        // Splash cancels the legacy scheduler's work (switched off by default), not this one.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), scheduledTests())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIns() {
            StandInServer.start()
        }
    }
}
