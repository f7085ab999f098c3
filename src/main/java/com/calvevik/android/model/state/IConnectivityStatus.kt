/*
 * Reports connection status from a ConnectivityManager: connection type, connected flags for
 * Wi-Fi, mobile and Ethernet, the active NetworkInfo, and roaming and mobile-data checks.
 * newInstance wraps the manager in ConnectivityStatus. getCellularTechnology needs an
 * ITelephonyStatus to work out its answer.
 */
package com.calvevik.android.model.state

import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.calvevik.android.model.state.impl.ConnectivityStatus

internal interface IConnectivityStatus {
    val connectionType: String?
    val isConnected: Boolean
    val isConnectedWifi: Boolean
    val isConnectedMobile: Boolean
    val isConnectedEthernet: Boolean
    val activeNetwork: NetworkInfo?
    val netWorkConnectionType: Int

    fun getCellularTechnology(telephonyStatus: ITelephonyStatus): String
    fun getIsRoaming(): Boolean?
    fun getIsMobileDataEnabled(): Boolean

    companion object {
        fun newInstance(connectivityManager: ConnectivityManager): IConnectivityStatus =
            ConnectivityStatus(connectivityManager)
    }
}
