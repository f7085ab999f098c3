package com.calvevik.one.configuration

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.calvevik.android.awaitOnMain
import com.calvevik.android.model.interactor.impl.IspInteractor
import com.calvevik.android.network.client.ApiClient
import com.calvevik.one.configuration.factory.ConfigurationViewModelFactory
import com.calvevik.one.configuration.presentation.ConfigurationViewModel
import com.calvevik.one.core.ext.download
import com.calvevik.one.core.ext.upload
import com.calvevik.one.core.model.domain.configuration.ExecutorConfiguration
import com.calvevik.one.core.model.live.NetworkStatus
import com.calvevik.one.core.model.state.ConnectionType
import com.calvevik.one.core.model.state.ExecutorConfigurationStore
import com.calvevik.stub.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The legacy home screen: ConfigurationFragment builds this view model from the remote
 * config, the stored test selection, the connection LiveData and the ISP lookup, and shows what
 * it posts: the connection, its ISP and the test toggles the remote schedule enables.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfigurationViewModelTest {

    /**
     * JUnit makes a new instance of the class for each test, so this start runs once per test; its
     * request log is what the second test counts /isp calls from.
     */
    private val server = StandInServer.start()
    private val context = RuntimeEnvironment.getApplication()
    private val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Replaces the capabilities of the currently active network with ones holding only the given
     * transport. It is called before openHome so the model's first connection reading already sees
     * it: WIFI maps to ConnectionType.WIFI and cellular to MOBILE, as the assertions show.
     */
    private fun connectVia(transport: Int) {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    /** As ConfigurationFragment.initialiseViewModel joins it, then its observers and onResume. */
    private fun openHome(): ConfigurationViewModel {
        // Built over the same application context the tests write through, so it reads the
        // selection a test stored beforehand.
        val store = ExecutorConfigurationStore(context)
        val model = ConfigurationViewModelFactory(
            FirebaseRemoteConfig.getInstance(), store.configuration, NetworkStatus(context),
            IspInteractor(ApiClient()), Gson()
        ).create(ConfigurationViewModel::class.java)
        // After both calls the tests expect featureTestTogglesStatus, remoteConfiguration,
        // connectionType and isp all to be posted, with isp arriving later from the server.
        model.initialiseConfiguration()
        model.initialiseNetworkMonitor()
        return model
    }

    @Test
    fun homeShowsTheConnectionItsIspAndTheStoredTestsUnderTheRemoteSchedule() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf(
                "include_test_toggles" to true,
                "test_schedule" to """{"schedule":{"download":{"enabled":true},"upload":{"enabled":false}}}""",
            )
        )
        val chosen = ExecutorConfiguration(
            includeLatency = false, includeDownload = true, includeUpload = false, includeYouTube = false, includeWebGet = false
        )
        // Stored before the model is built, so remoteConfiguration's first element must equal this
        // object.
        ExecutorConfigurationStore(context).putConfiguration(chosen)
        connectVia(NetworkCapabilities.TRANSPORT_WIFI)

        val model = openHome()
        // The ISP lookup answers asynchronously; awaitOnMain keeps running the main looper until
        // the value is set or the 5_000 limit passes.
        awaitOnMain(5_000) { model.isp.value != null }

        assertEquals(ConnectionType.WIFI, model.connectionType.value)
        assertEquals("Loopback Networks", model.isp.value)
        assertEquals(true, model.featureTestTogglesStatus.value)
        // remoteConfiguration holds a pair of the stored selection and the parsed schedule; the
        // schedule part is nullable, hence the safe calls below.
        val (stored, remote) = model.remoteConfiguration.value!!
        assertEquals(chosen, stored)
        // Both values come straight from the JSON defaults above: download enabled true, upload
        // enabled false.
        assertEquals(true, remote?.download()?.enabled)
        assertEquals(false, remote?.upload()?.enabled)
    }

    @Test
    fun losingTheConnectionShowsNoneAndDropsTheIspWithoutAskingForIt() {
        connectVia(NetworkCapabilities.TRANSPORT_CELLULAR)
        val model = openHome()
        awaitOnMain(5_000) { model.isp.value != null }
        assertEquals(ConnectionType.MOBILE, model.connectionType.value)
        // Snapshot taken after the first lookup completed, so the final assertion shows that
        // losing the connection triggered no further ISP request.
        val asked = server.requests.count { it.contains("/isp") }

        val lost = cm.activeNetwork!!
        // Clearing the active network info first means anything that re-queries the manager while
        // handling onLost also finds no connection.
        shadowOf(cm).setActiveNetworkInfo(null)
        shadowOf(cm).networkCallbacks.forEach { it.onLost(lost) }
        // Delivers the values the callbacks posted before they are asserted.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ConnectionType.NONE, model.connectionType.value)
        assertNull(model.isp.value)
        assertEquals(asked, server.requests.count { it.contains("/isp") })
    }
}
