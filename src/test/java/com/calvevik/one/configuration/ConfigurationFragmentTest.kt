/*
 * Hosts ConfigurationFragment in a bare FragmentActivity after setting remote-config defaults and
 * a stored test selection, then inspects the inflated views. The defaults turn the toggles panel
 * on and name only download in the schedule. The selection stored before the fragment is added has
 * download as its only test. The test checks which rows show, that start is enabled, and that one
 * tap on the download row both writes the store and disables start.
 */
package com.calvevik.one.configuration

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calvevik.one.configuration.presentation.ConfigurationFragment
import com.calvevik.one.core.model.domain.configuration.ExecutorConfiguration
import com.calvevik.one.core.model.state.ExecutorConfigurationStore
import com.calvevik.one.results.LegacyScreensApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The legacy home's toggles: with the toggles shown,
 * start is enabled only while the stored selection holds a test; a tap on a row stores the choice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LegacyScreensApp::class)
class ConfigurationFragmentTest {

    @Test
    fun switchingOffTheOnlyTestStoresItAndDisablesStart() {
        // The schedule JSON names only download, and the test expects the download row visible and
        // the upload row gone, so the rows shown follow the schedule's entries.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf(
                "include_test_toggles" to true,
                "test_schedule" to """{"schedule":{"download":{"enabled":true}}}""",
            )
        )
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val store = ExecutorConfigurationStore(host)
        // Positional order matches the named arguments used in ConfigurationViewModelTest
        // (latency, download, upload, YouTube, web get), so download is the only selected test; it
        // is stored before the fragment is added so the fragment reads it when it starts.
        store.putConfiguration(ExecutorConfiguration(false, true, false, false, false))
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ConfigurationFragment.create())
            .commitNow()
        // Runs the main-looper work posted while the fragment started, so the views already
        // reflect the stored selection and the remote flags when they are read.
        shadowOf(Looper.getMainLooper()).idle()

        val start = host.findViewById<TextView>(R.id.tv_start_tests)
        val download = host.findViewById<View>(R.id.str_download)
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.test_toggles_view).visibility)
        assertEquals(View.VISIBLE, download.visibility)
        assertEquals(View.GONE, host.findViewById<View>(R.id.str_upload).visibility)
        assertTrue(start.isEnabled)

        // The click goes to the row's interaction_proxy child rather than to the row view itself.
        download.findViewById<View>(R.id.interaction_proxy).performClick()

        // The tap writes straight through to the same ExecutorConfigurationStore the test seeded,
        // so reading it back needs no further idling.
        assertFalse(store.configuration.includeDownload)
        // With download switched off the stored selection holds no test at all, which is the case
        // where start must be disabled.
        assertFalse(start.isEnabled)
    }
}
