package com.calvevik.one.result.details.presentation

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.calvevik.android.awaitOnMain
import com.calvevik.one.core.base.BaseApplication
import com.calvevik.one.core.model.domain.configuration.ExecutorConfiguration
import com.calvevik.one.core.model.domain.configuration.RemoteScheduleConfiguration
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.core.model.state.ConnectionType
import com.calvevik.one.executor.presentation.ExecutorActivity
import com.calvevik.one.result.details.R
import com.calvevik.one.sharing.presentation.SharingFragment
import com.calvevik.stub.server.StandInServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
 * The details of a run the executor stored, with the shipped remote config (sharing and server
 * distance on) and coarse location granted: the sharing panel shows, and the stored server reads
 * as its name with its distance. The run streams too, and a quality that has no label of its own
 * leaves the streaming rows empty on both screens.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ResultDetailsActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            StandInServer.start()
        }
    }

    @Test
    fun aStoredRunShowsSharingItsServerWithDistanceAndItsStreamingRow() {
        // The UK locale fixes the number format of the distance the regex below accepts.
        Locale.setDefault(Locale.UK)
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(com.calvevik.one.R.xml.firebase_remote_config_defaults)
        // Parses the shipped test_schedule JSON. The !! below fail the test if it holds no
        // schedule or no YouTube configuration.
        val shipped = Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("test_schedule"), RemoteScheduleConfiguration::class.java)
        val youTube = shipped.schedule!!.youTubeConfiguration!!.copy(enabled = true, url = "https://www.youtube.com/watch?v=standin", maximumTime = 1000)
        val schedule = shipped.copy(schedule = shipped.schedule!!.copy(youTubeConfiguration = youTube))
        val run = Intent(app, ExecutorActivity::class.java)
            .putExtra(ExecutorActivity.EXTRA_CONNECTION_TYPE, ConnectionType.WIFI)
            .putExtra(ExecutorActivity.EXTRA_EXECUTOR_CONFIGURATION, ExecutorConfiguration(true, false, false, true, false))
            .putExtra(ExecutorActivity.EXTRA_REMOTE_SCHEDULE_CONFIGURATION, schedule)
        val executor = Robolectric.buildActivity(ExecutorActivity::class.java, run).setup().get()
        val end = System.currentTimeMillis() + 60_000
        // Advances the main looper in 100 ms steps, with 50 ms of real sleep between them, until
        // the executor shows its button container or 60 seconds pass.
        while (executor.buttonContainer?.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // single() needs exactly one stored result, the one this run wrote.
        val stored = runBlocking(Dispatchers.IO) { ResultRepository(app.database).loadAllResults() }.single()
        assertTrue(stored.youTubeResultEntity!!.success!!)
        // The executor's streaming row must read empty even though streaming succeeded.
        assertEquals("", value(executor.youTubeRow))

        val intent = Intent(app, ResultDetailsActivity::class.java).putExtra("extra::result::id", stored.id!!)
        val details = Robolectric.buildActivity(ResultDetailsActivity::class.java, intent).setup().get()
        val server = details.findViewById<TextView>(R.id.tv_server_name)
        // Waits up to 5 seconds for the server name to be filled in.
        awaitOnMain(5_000) { server.text.isNotEmpty() }

        assertTrue(server.text.toString(), Regex("${StandInServer.start().settings.serverLocation} \\([\\d,.]+ km\\)").matches(server.text))
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.sharing_fragment_container).visibility)
        assertTrue(details.supportFragmentManager.findFragmentByTag("SharingFragment") is SharingFragment)
        assertEquals("", value(details.findViewById(R.id.youtube_row)))
    }

    /**
     * An absent row or text view gives the string "null" rather than "", because toString on a
     * null value returns "null". The empty-string checks therefore also prove the rows exist.
     */
    private fun value(row: View?) = row?.findViewById<TextView>(R.id.tv_test_result_value)?.text.toString()
}
