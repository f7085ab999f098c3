package com.calvevik.one.core.model.live

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import com.calvevik.one.core.model.state.ConnectionType

/**
 * The active connection as a ConnectionType, refreshed on every default-network change while the
 * LiveData has an active observer. Transports are ranked as the SDK ranks them: cellular, then
 * Wi-Fi, then Ethernet, any other transport counting as Wi-Fi; no active network is NONE.
 */
class NetworkStatus(context: Context) : LiveData<ConnectionType>() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = refresh()
        override fun onLost(network: Network) = refresh()
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) = refresh()
    }

    override fun onActive() {
        refresh()
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(callback)
    }

    private fun refresh() {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        postValue(
            when {
                capabilities == null -> ConnectionType.NONE
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionType.MOBILE
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionType.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ConnectionType.ETHERNET
                else -> ConnectionType.WIFI
            }
        )
    }
}
