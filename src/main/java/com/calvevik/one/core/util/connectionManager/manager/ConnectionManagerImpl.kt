/*
 * Reports connection state. getConnectionType maps the active network to a ConnectionType inside a
 * Single, with airplane mode overriding any network; disableWifi switches Wi-Fi off;
 * getConnectionTypeFromSubmission builds a label from a test submission, the SDK's SSID and the
 * provider name.
 */
package com.calvevik.one.core.util.connectionManager.manager

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import com.calvevik.android.SKSdk
import com.calvevik.android.bdc.data.api.model.request.BDCSubmission
import com.calvevik.one.core.R
import com.calvevik.one.core.util.connectionManager.manager.model.ConnectionType
import com.calvevik.one.core.util.connectionManager.manager.model.ConnectionType.TYPE_AIRPLANE_MODE
import com.calvevik.one.core.util.connectionManager.manager.model.ConnectionType.TYPE_MOBILE
import com.calvevik.one.core.util.connectionManager.manager.model.ConnectionType.TYPE_NO_CONNECTION
import com.calvevik.one.core.util.connectionManager.manager.model.ConnectionType.TYPE_VPN
import com.calvevik.one.core.util.connectionManager.manager.model.ConnectionType.TYPE_WIFI
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Single

class ConnectionManagerImpl(
    @ApplicationContext private val context: Context,
    private val sdk: SKSdk,
) : ConnectionManager {
    /**
     * Read fresh on each access; any nonzero setting counts as on.
     */
    private val isAirplaneModeOn: Boolean
        get() = Settings.Global.getInt(
            context.contentResolver,
            Settings.Global.AIRPLANE_MODE_ON,
            0
        ) != 0

    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    override fun getConnectionType(): Single<ConnectionType> = Single.fromCallable {
        var result = TYPE_NO_CONNECTION

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The first matching transport wins in the order Wi-Fi, cellular, VPN; a network with none
        // of these stays TYPE_NO_CONNECTION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    result = TYPE_WIFI
                } else {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        result = TYPE_MOBILE
                    } else {
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                            result = TYPE_VPN
                        }
                    }
                }
            }
        } else {
            // Older versions use the deprecated NetworkInfo type; unlisted types also leave
            // TYPE_NO_CONNECTION.
            val activeNetwork = connectivityManager.activeNetworkInfo
            if (activeNetwork != null) {
                when (activeNetwork.type) {
                    ConnectivityManager.TYPE_WIFI -> result = TYPE_WIFI
                    ConnectivityManager.TYPE_MOBILE -> result =
                        TYPE_MOBILE
                    ConnectivityManager.TYPE_VPN -> result =
                        TYPE_VPN
                }
            }
        }

        // Checked last so it overrides any network found, e.g. Wi-Fi turned on during airplane
        // mode still yields TYPE_AIRPLANE_MODE.
        if (isAirplaneModeOn) {
            result = TYPE_AIRPLANE_MODE
        }

        result
    }

    @Suppress("DEPRECATION")
    override fun disableWifi() {
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).setWifiEnabled(
            false
        )
    }

    override fun getConnectionTypeFromSubmission(submission: BDCSubmission): String {
        // The SSID comes from the SDK's current state, not the submission, so it reflects the
        // network at call time.
        val networkState = sdk.networkState
        // One of download, upload or latency reporting "wi-fi" is enough; null tests or legs
        // simply fail the check.
        return when {
            submission.tests?.download?.connectionType == "wi-fi" ||
                    submission.tests?.upload?.connectionType == "wi-fi" ||
                    submission.tests?.latency?.connectionType == "wi-fi" -> {
                String.format(
                    context.getString(R.string.connection_type_wifi_placeholder),
                    networkState.ssid
                )
            }
            // Otherwise the first download cell's generation, if present, follows the provider
            // name in parentheses; without it only the provider name is returned.
            submission.tests?.download?.cells?.getOrNull(0)?.networkGeneration != null -> {
                "${submission.providerName} (${submission.tests?.download?.cells?.getOrNull(0)?.networkGeneration})"
            }
            else -> submission.providerName.toString()
        }
    }
}
