/*
 * Checks that a fresh SchedulerConfigurationStore reports scheduling off with no frequency, and
 * that a configuration put through one store instance is read back by a new instance over the same
 * context. The value therefore lives in the context's storage, not in any single instance.
 */
package com.calvevik.one.core.model.state

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application, so App's start stays out of this test.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SchedulerConfigurationStoreTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun schedulingStartsOffAndKeepsWhatWasPut() {
        val initial = SchedulerConfigurationStore(context).configuration
        assertFalse(initial.enabled)
        assertNull(initial.frequency)

        // copy keeps the initial configuration's other fields, so only these three differ from the
        // default.
        val chosen = initial.copy(enabled = true, includeYouTube = false, frequency = 21_600_000L)
        SchedulerConfigurationStore(context).putConfiguration(chosen)

        // A third, new instance reads the value back.
        assertEquals(chosen, SchedulerConfigurationStore(context).getConfiguration())
    }
}
