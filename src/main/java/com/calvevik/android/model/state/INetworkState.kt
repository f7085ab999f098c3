/*
 * Gives a public view of the current network: connected flags by transport, SSID, connection type,
 * cellular technology, DHCP and Wi-Fi details, and SIM, roaming, Wi-Fi, mobile-data and
 * airplane-mode checks. The three suspend fetch calls take an nrConnected that defaults to null,
 * so callers may omit it. ssid and cellularTechnology are non-null Strings.
 */
package com.calvevik.android.model.state

import com.calvevik.android.model.metric.environment.Dhcp
import com.calvevik.android.model.metric.environment.Wifi
import com.calvevik.android.model.state.impl.NetworkDescription

interface INetworkState {
    val isConnected: Boolean
    val isConnectedWifi: Boolean
    val isConnectedMobile: Boolean
    val isConnectedEthernet: Boolean
    val netWorkConnectionType: Int
    val ssid: String
    val connectionType: String?
    val cellularTechnology: String
    val dhcpInformation: Dhcp
    val wifiInformation: Wifi

    fun hasSimCard(): Boolean
    fun getIsRoaming(): Boolean?
    fun getIsWifiEnabled(): Boolean?
    fun getIsMobileDataEnabled(): Boolean
    fun getIsAirplaneModeEnabled(): Boolean

    suspend fun fetchNetworkDescription(nrConnected: Boolean? = null): NetworkDescription
    suspend fun fetchSubTypeName(nrConnected: Boolean? = null): String
    suspend fun fetchCellularTechnology(nrConnected: Boolean? = null): String
}
