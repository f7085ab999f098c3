/*
 * Answers connectivity questions about the active network from ConnectivityManager: whether it is
 * up, which transport it uses, roaming, the cellular technology name and the mobile data setting.
 * Every property re-queries the manager on each read, so nothing is cached and no call order is
 * needed. On API 23 and above the checks read the NetworkCapabilities of the active network, and
 * below that they use the deprecated NetworkInfo type. getCellularTechnology combines the
 * activeNetwork property with a cached network type from ITelephonyStatus.
 */
package com.calvevik.android.model.state.impl

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build

import com.calvevik.android.model.state.IConnectivityStatus
import com.calvevik.android.model.state.ITelephonyStatus
import com.calvevik.android.network.humanReadableNetworkStatus

internal class ConnectivityStatus(private val connectivityManager: ConnectivityManager) : IConnectivityStatus {
    /**
     * Cellular takes precedence, so a network reporting both cellular and Wi-Fi transports is
     * labelled CONNECTION_TYPE_CELLULAR; the result is null when neither transport is present,
     * which includes Ethernet-only connections.
     */
    override val connectionType: String?
        get() {
            return when {
                isConnectedMobile -> CONNECTION_TYPE_CELLULAR
                isConnectedWifi -> CONNECTION_TYPE_WIFI
                else -> null
            }
        }
    override val isConnected: Boolean
        get() {
            // Any exception while querying the manager is reported as not connected.
            return try {
                // Check for either Wi-Fi, Cellular or Ethernet network type connection
                // status on API v23 (Marshmallow).
                // Perform the old school per-network type status check on older API.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // A null active network or missing capabilities yields false through the elvis
                    // operator; only Wi-Fi, cellular and Ethernet transports count, so a network
                    // with another transport such as Bluetooth alone reads as disconnected.
                    val capabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    capabilities?.run {
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI)||hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        )||hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    }
                        ?: false
                } else {
                    @Suppress("DEPRECATION")
                    val activeNetwork = connectivityManager.activeNetworkInfo
                    // The ?. calls make a null active NetworkInfo compare unequal to every type,
                    // so it gives false.
                    activeNetwork?.type == ConnectivityManager.TYPE_WIFI ||
                            activeNetwork?.type == ConnectivityManager.TYPE_MOBILE ||
                            activeNetwork?.type == ConnectivityManager.TYPE_ETHERNET
                }
            } catch (health: Exception) {
                false
            }
        }
    /**
     * Wi-Fi check with the same API split as isConnected, but with no try/catch, so an exception
     * from the manager reaches the caller.
     */
    override val isConnectedWifi: Boolean
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    ?: false
            } else {
                @Suppress("DEPRECATION")
                val activeNetwork = connectivityManager.activeNetworkInfo
                activeNetwork?.type == ConnectivityManager.TYPE_WIFI
            }
        }
    /**
     * Same pattern as isConnectedWifi, matching the cellular transport on API 23+ or TYPE_MOBILE
     * before it.
     */
    override val isConnectedMobile: Boolean
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    ?: false
            } else {
                @Suppress("DEPRECATION")
                val activeNetwork = connectivityManager.activeNetworkInfo
                activeNetwork?.type == ConnectivityManager.TYPE_MOBILE
            }
        }
    /**
     * Ethernet counterpart of the two checks above; false when there is no active network or no
     * capabilities.
     */
    override val isConnectedEthernet: Boolean
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    ?: false
            } else {
                @Suppress("DEPRECATION")
                val activeNetwork = connectivityManager.activeNetworkInfo
                activeNetwork?.type == ConnectivityManager.TYPE_ETHERNET
            }
        }
    /**
     * When the device lists more than one network, the loop keeps the last one whose NetworkInfo
     * type is TYPE_MOBILE, whether or not it is the default network, and returns null if none is
     * mobile. Otherwise it returns the NetworkInfo of the active network. Any exception gives
     * null.
     */
    override val activeNetwork: NetworkInfo?
        get() {
            return try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (connectivityManager.allNetworks.size > 1) {
                        var activeNetworkInfo: NetworkInfo? = null
                        for (i in connectivityManager.allNetworks) {
                            val activeNetwork = connectivityManager.getNetworkInfo(i)
                            val type = activeNetwork?.type
                            if (type == ConnectivityManager.TYPE_MOBILE) activeNetworkInfo =
                                activeNetwork
                        }
                        activeNetworkInfo
                    } else connectivityManager.getNetworkInfo(connectivityManager.activeNetwork)
                } else {
                    // Same selection as the branch above; only the single-network fallback
                    // differs, using the deprecated activeNetworkInfo.
                    if (connectivityManager.allNetworks.size > 1) {
                        var activeNetworkInfo: NetworkInfo? = null
                        for (i in connectivityManager.allNetworks) {
                            val activeNetwork = connectivityManager.getNetworkInfo(i)
                            val type = activeNetwork?.type
                            if (type == ConnectivityManager.TYPE_MOBILE) activeNetworkInfo =
                                activeNetwork
                        }
                        activeNetworkInfo
                    } else connectivityManager.activeNetworkInfo
                }
            } catch (health: Exception) {
                null
            }
        }

    @SuppressLint("MissingPermission")
    override fun getCellularTechnology(telephonyStatus: ITelephonyStatus): String {
        // A missing network and a subtype of 0, TelephonyManager.NETWORK_TYPE_UNKNOWN, both become
        // 0, which makes the next step use telephonyStatus.cachedNetworkType; any nonzero subtype
        // is used as is.
        val activeNetworkName = activeNetwork?.subtype ?: 0
        val networkName =
            if (activeNetworkName != 0) activeNetworkName else telephonyStatus.cachedNetworkType
        // The chosen Int is turned into a name by the humanReadableNetworkStatus extension.
        return networkName.humanReadableNetworkStatus()
    }

    /**
     * Holds a ConnectivityManager TYPE_* constant from networkConnectionStatus, or -1 if that
     * lookup throws.
     */
    override val netWorkConnectionType: Int
        get() {
            return try {
                networkConnectionStatus()
            } catch (e: Exception) {
                -1
            }
        }

    /**
     * From API 28 roaming means the active network lacks NET_CAPABILITY_NOT_ROAMING; earlier it
     * reads NetworkInfo.isRoaming. Both paths return false rather than null when no capabilities
     * or active network are available.
     */
    override fun getIsRoaming(): Boolean? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            networkCapabilities?.let { !it.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING) }
                ?: false
        } else {
            @Suppress("DEPRECATION") val isRoaming =
                connectivityManager.activeNetworkInfo?.isRoaming
            isRoaming ?: false
        }
    }

    /**
     * The method is searched among those declared on the runtime class of connectivityManager,
     * found by its qualified name, and made accessible before it is invoked; a missing method, a
     * failed call or a non-Boolean result all give false.
     */
    override fun getIsMobileDataEnabled(): Boolean {
        return try {
            // The hidden getMobileDataEnabled method is looked up by reflection
            val mIConnectivityManagerField =
                connectivityManager::class.qualifiedName?.let { Class.forName(it) }
                    ?.getDeclaredMethod("getMobileDataEnabled")
                    ?.apply { isAccessible = true }
            (mIConnectivityManagerField?.invoke(connectivityManager) as? Boolean) ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Maps the active network to a legacy TYPE_* constant, checking cellular before Wi-Fi before
     * Ethernet; any other transport or type is reported as TYPE_WIFI.
     */
    private fun networkConnectionStatus(): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (capabilities != null) {
                return when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        ConnectivityManager.TYPE_MOBILE
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        ConnectivityManager.TYPE_WIFI
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        ConnectivityManager.TYPE_ETHERNET
                    }
                    else -> {
                        ConnectivityManager.TYPE_WIFI
                    }
                }
            }
        } else {
            @Suppress("DEPRECATION")
            val activeNetwork = connectivityManager.activeNetworkInfo
            if (activeNetwork != null) {
                return when (activeNetwork.type) {
                    ConnectivityManager.TYPE_MOBILE -> {
                        ConnectivityManager.TYPE_MOBILE
                    }
                    ConnectivityManager.TYPE_WIFI -> {
                        ConnectivityManager.TYPE_WIFI
                    }
                    ConnectivityManager.TYPE_ETHERNET -> {
                        ConnectivityManager.TYPE_ETHERNET
                    }
                    else -> {
                        ConnectivityManager.TYPE_WIFI
                    }
                }
            }
        }
        // Reached only when the capabilities or the active NetworkInfo are null.
        return -1
    }

    /**
     * connectionType returns one of these strings, or null.
     */
    companion object {
        /**
         * String constant for generic cellular (mobile data) connection type.
         */
        const val CONNECTION_TYPE_CELLULAR = "cell"

        /**
         * String constant for generic Wi-Fi connection type.
         */
        const val CONNECTION_TYPE_WIFI = "wi-fi"
    }
}
