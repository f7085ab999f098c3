package com.calvevik.one.executor

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/**
 * The Compose progress screen under the App's graph: the screen's status follows the
 * network-status flow the DI gives it, one value a second, while the composition observes it.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ExecutorProgressActivityTest {

    @Test
    fun theStatusFollowsTheFlowWhileTheScreenShowsIt() {
        val activity = Robolectric.buildActivity(ExecutorProgressActivity::class.java).setup().get()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_500))

        assertEquals("Provider2 / Type2", activity.model.status.value)
    }
}
