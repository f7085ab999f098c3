package com.calvevik.one.executor.presentation

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.calvevik.one.R
import com.calvevik.one.core.base.BaseApplication
import com.calvevik.one.core.ext.toFormattedThroughput
import com.calvevik.one.core.model.domain.configuration.ExecutorConfiguration
import com.calvevik.one.core.model.domain.configuration.RemoteScheduleConfiguration
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.core.model.state.ConnectionType
import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore
import com.calvevik.stub.server.StandInServer
import java.time.Duration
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * A speed test on the screen itself, under the manifest's App, opened with the extras MainActivity gives it:
 * the run goes download, upload, latency and browsing against the stand-in, each row shows its
 * result, the test id row the id the ingestion stand-in handed out, the run lands in the results
 * database and, on a mobile network, its bytes are added to the data cap.
 */
@RunWith(RobolectricTestRunner::class)
// The stand-in's TLS is the JDK's; Robolectric's Conscrypt can't set up its curves.
@ConscryptMode(ConscryptMode.Mode.OFF)
class ExecutorActivityTest {

    companion object {
        /** Started before the App, so every host the App's SDK names is the stand-in. */
        @BeforeClass
        @JvmStatic
        fun standIn() {
            StandInServer.start()
        }
    }

    private val server = StandInServer.start()
    private val app = RuntimeEnvironment.getApplication() as BaseApplication

    @Test
    fun aRunOnMobileFillsTheRowsStoresTheRunAndAddsItsBytesToTheDataCap() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val cellular = ShadowNetworkCapabilities.newInstance()
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, cellular)
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED))
        val dataCap = DataCapConfigurationStore(app)
        val usedBefore = dataCap.getConfiguration().dataCapMonthlyUsage
        // The shipped schedule, with the browsing test switched on: its timeouts are milliseconds,
        // so a page that answers in a tenth of a second loads.
        server.settings.pageDelayMillis = 100
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.firebase_remote_config_defaults)
        val shipped = Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("test_schedule"), RemoteScheduleConfiguration::class.java)
        val webGet = shipped.schedule!!.webGetConfiguration!!.copy(enabled = true, url = "www.browsing-target.example")
        val schedule = shipped.copy(schedule = shipped.schedule!!.copy(webGetConfiguration = webGet))
        val intent = Intent(app, ExecutorActivity::class.java)
            .putExtra(ExecutorActivity.EXTRA_PANEL_ID, 229)
            .putExtra(ExecutorActivity.EXTRA_CONNECTION_TYPE, ConnectionType.MOBILE)
            .putExtra(ExecutorActivity.EXTRA_ISP_NAME, "Loopback Networks")
            .putExtra(ExecutorActivity.EXTRA_EXECUTOR_CONFIGURATION, ExecutorConfiguration(true, true, true, false, true))
            .putExtra(ExecutorActivity.EXTRA_REMOTE_SCHEDULE_CONFIGURATION, schedule)

        val activity = Robolectric.buildActivity(ExecutorActivity::class.java, intent).setup().get()
        // The buttons come back once the test id row is filled, at the end of the run.
        val end = System.currentTimeMillis() + 60_000
        while (activity.buttonContainer?.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }

        val stored = runBlocking(Dispatchers.IO) { ResultRepository(app.database).loadAllResults() }.single()
        assertEquals("MOBILE", stored.connectionType)
        // Stored under the technology the header shows.
        assertEquals("4G", stored.connectionName)
        assertEquals("Loopback Networks", stored.provider)
        val download = stored.downloadResultEntity!!
        val upload = stored.uploadResultEntity!!
        assertEquals(app.getString(R.string.mbps_value_unit, download.throughput.toFormattedThroughput(3)), value(activity.downloadRow))
        assertEquals(app.getString(R.string.mbps_value_unit, upload.throughput.toFormattedThroughput(3)), value(activity.uploadRow))
        assertEquals(stored.serverId, value(activity.testIdRow))
        assertTrue(stored.webGetResultEntity!!.success!!)
        val moved = download.bytesTransferred!!.toLong() + download.warmupBytes!! + upload.bytesTransferred!! + upload.warmupBytes!!
        assertEquals(usedBefore + moved, dataCap.getConfiguration().dataCapMonthlyUsage)
    }

    @Test
    fun withoutAServerListTheScreenReportsItAndStoresNothing() {
        val repository = ResultRepository(app.database)
        val storedBefore = runBlocking(Dispatchers.IO) { repository.loadAllResults() }.size
        val intent = Intent(app, ExecutorActivity::class.java)
            .putExtra(ExecutorActivity.EXTRA_CONNECTION_TYPE, ConnectionType.WIFI)
            .putExtra(ExecutorActivity.EXTRA_EXECUTOR_CONFIGURATION, ExecutorConfiguration(true, true, true, false, false))

        val activity = Robolectric.buildActivity(ExecutorActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The error panel holds the message (it slides in on the next drawn frame).
        assertTrue(texts(activity.alertDelegate!!).contains(app.getString(R.string.server_list_error)))
        assertEquals(storedBefore, runBlocking(Dispatchers.IO) { repository.loadAllResults() }.size)
    }

    private fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun value(row: View?) = row?.findViewById<TextView>(R.id.tv_test_result_value)?.text.toString()
}
