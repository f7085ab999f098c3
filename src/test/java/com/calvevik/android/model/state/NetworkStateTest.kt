/*
 * Checks the network state the SDK records. The first test starts the StandInServer and an SKSdk,
 * and reads Robolectric's default active network as mobile. It then replaces the shadow
 * connectivity manager's networks with one connected Wi-Fi network and reads wifi. The second test
 * passes the cell diff extension copies of a cell that differ in one field.
 */
package com.calvevik.android.model.state

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.calvevik.android.SKSdk
import com.calvevik.android.extensions.diff
import com.calvevik.android.model.metric.EnvironmentDelta
import com.calvevik.stub.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo

/** The network and cell state that a result records: the network's type and the cell's changes during a test. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkStateTest {

    @Test
    fun theActiveNetworkIsRecordedAsWifiOrMobile() {
        StandInServer.start()
        val context: Context = RuntimeEnvironment.getApplication()
        val sdk = SKSdk(context, 7)
        // Robolectric's shadow connectivity manager reports a mobile network as active by default,
        // so this first check needs no setup.
        assertEquals("mobile", sdk.internalNetworkState.networkInformation.type)

        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        val wifi = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
        // Clearing first leaves the Wi-Fi network as the only one, so no earlier mobile network
        // remains beside it.
        connectivity.clearAllNetworks()
        connectivity.addNetwork(ShadowNetwork.newInstance(ConnectivityManager.TYPE_WIFI), wifi)
        connectivity.setActiveNetworkInfo(wifi)
        assertEquals("wifi", sdk.internalNetworkState.networkInformation.type)
    }

    @Test
    fun aCellThatChangesInOneFieldGivesOneDeltaUnderThatFieldsKey() {
        val cell = CellularNetworkInfo(physicalCellIdentity = 101, mobileCountryCode = 234)

        // The delta's key is the field's snake_case name under cell_info, with the old and new
        // values as strings, such as 101 and 202.
        assertEquals(
            listOf(EnvironmentDelta("cell_info.physical_cell_identity", "101", "202")),
            cell.diff(cell.copy(physicalCellIdentity = 202))
        )
        assertEquals(
            listOf(EnvironmentDelta("cell_info.mobile_country_code", "234", "310")),
            cell.diff(cell.copy(mobileCountryCode = 310))
        )
    }
}
