package com.calvevik.one.presentation.main

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import com.calvevik.one.R
import com.calvevik.one.core.base.BaseApplication
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.core.view.CustomDrawerLayout
import com.calvevik.one.executor.presentation.ExecutorActivity
import com.calvevik.one.presentation.main2.texts
import com.calvevik.stub.server.StandInServer
import com.google.android.material.navigation.NavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo

/**
 * MainActivity's drawer opens each screen, and on Wi-Fi its start button opens ExecutorActivity
 * with the connection and ISP the first screen shows; with the shipped schedule that run reaches the
 * stand-in and stores its figures under the Wi-Fi network's name.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MainActivityTest {

    /**
     * Advances the main looper's clock in 100 ms steps, sleeping 20 ms of real time between steps,
     * until at least millis of wall time have passed. The sleep leaves room for other threads to
     * post their results.
     */
    private fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun theDrawerOpensEachScreenAndStartOpensTheExecutor() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Marks the active network as Wi-Fi and gives the Wi-Fi connection the SSID that the
        // stored result must later carry as its connection name.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        val network = ShadowWifiInfo.newInstance()
        shadowOf(network).setSSID("Home Loop")
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(network)
        // The app's shipped remote config defaults, as SplashActivity sets them.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.firebase_remote_config_defaults)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // The first screen shows the ISP the stand-in names once its lookup is back.
        val isp = StandInServer.start().settings.ispName
        val end = System.currentTimeMillis() + 20_000
        // Waits up to 20 seconds for the ISP name to appear among the window's texts. The loop
        // simply ends at the deadline without failing, so a lookup that never returns shows up
        // later, when the executor intent's ISP is compared.
        do idle(500) while (isp !in texts(activity.window.decorView) && System.currentTimeMillis() < end)

        val drawer = activity.findViewById<CustomDrawerLayout>(R.id.navigation_drawer)
        val menu = activity.findViewById<NavigationView>(R.id.navigation_view).menu
        // Each drawer item maps to the class name, under com.calvevik.one, of the activity it must
        // start.
        val screens = mapOf(
            R.id.navigation_dashboard to "dashboard.presentation.DashboardActivity",
            R.id.navigation_charts to "charting.presentation.ChartsActivity",
            R.id.navigation_maps to "maps.presentation.MapsActivity",
            R.id.navigation_historical_results to "results.presentation.ResultsActivity",
            R.id.navigation_definitions to "definitions.presentation.DefinitionsActivity",
            R.id.navigation_export to "export.presentation.ExportActivity",
            R.id.navigation_scheduled_test to "scheduled.presentation.SchedulerConfigurationActivity",
            R.id.navigation_data_cap to "datacap.presentation.DataCapActivity",
            R.id.navigation_about to "web.presentation.WebActivity",
        )
        screens.forEach { (item, screen) ->
            drawer.openDrawer(GravityCompat.START, false)
            idle(300)
            menu.performIdentifierAction(item, 0)
            // Robolectric draws no frames for the drawer's slide, so it is closed at once.
            drawer.closeDrawer(GravityCompat.START, false)
            idle(300)
            // nextStartedActivity removes the intent it returns, so each pass sees only the
            // activity started by its own menu item.
            assertEquals("com.calvevik.one.$screen", shadowOf(activity).nextStartedActivity?.component?.className)
        }

        activity.findViewById<View>(R.id.tv_start_tests).performClick()
        idle(1_000)
        val executor = shadowOf(activity).nextStartedActivity
        assertEquals(ExecutorActivity::class.java.name, executor?.component?.className)
        // The executor intent must carry the same ISP name the first screen showed, and a
        // configuration as well.
        assertEquals(isp, executor.getStringExtra("extra::isp::name"))
        assertNotNull(executor.getSerializableExtra("executor::configuration"))

        val server = StandInServer.start()
        val run = Robolectric.buildActivity(ExecutorActivity::class.java, executor).setup().get()
        val runEnd = System.currentTimeMillis() + 90_000
        // The run counts as done once the executor shows its button container, or after 90
        // seconds.
        do idle(500) while (run.buttonContainer?.visibility != View.VISIBLE && System.currentTimeMillis() < runEnd)
        // single() needs exactly one stored result, so the run must store once and nothing else
        // may write to the database.
        val stored = runBlocking(Dispatchers.IO) { ResultRepository((app as BaseApplication).database).loadAllResults() }.single()
        assertEquals("Home Loop", stored.connectionName)
        // Three connections each way, each paced by the stand-in.
        assertEquals(3.0 * server.settings.downloadRateBytesPerSec, stored.downloadResultEntity!!.throughput!!.toDouble(), 0.1 * 3 * server.settings.downloadRateBytesPerSec)
        assertEquals(3.0 * server.settings.uploadRateBytesPerSec, stored.uploadResultEntity!!.throughput!!.toDouble(), 0.1 * 3 * server.settings.uploadRateBytesPerSec)
        // The latency result must report exactly 200 received packets.
        assertEquals(200, stored.latencyResultEntity!!.packetsReceived)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIns() {
            StandInServer.start()
        }
    }
}
