/*
 * Runs the ISP lookup and the server selection against the StandInServer. The lookup goes through
 * IspInteractor and ApiClient and must return a Result.Success that names the server's ISP.
 * Selection reads the /servers list and must pick the server's own host and location. The server's
 * count of answered pings must also rise.
 */
package com.calvevik.android.network.server

import com.calvevik.android.model.dto.Result
import com.calvevik.android.model.interactor.impl.IspInteractor
import com.calvevik.android.network.client.ApiClient
import com.calvevik.stub.server.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The ISP lookup and the server selection the app makes before a test, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServerSelectionTest {

    private val server = StandInServer.start()

    @Test
    fun ispLookupNamesTheServersIsp() {
        val result = runBlocking { IspInteractor(ApiClient()).fetchIspInfo() }

        assertEquals(server.settings.ispName, (result as Result.Success).body?.data?.ispName)
    }

    @Test
    fun selectionPicksTheListedServerThatAnswersPings() {
        // The counter is read before selection, so the later check shows that this selection sent
        // the pings.
        val pings = server.pingsAnswered()
        // The server-list URL of the app's remote-config defaults.
        val selected = runBlocking {
            IServerSelection.newInstance(RuntimeEnvironment.getApplication()).serverSelection("/servers")
        }

        assertEquals(server.host(), selected?.hostname)
        assertEquals(server.settings.serverLocation, selected?.location)
        assertTrue(server.pingsAnswered() > pings)
    }
}
