package com.calvevik.one.core.model.state

import android.net.ConnectivityManager
import com.calvevik.one.core.R

enum class ConnectionType(val labelResId: Int) {
    ETHERNET(R.string.ethernet),
    WIFI(R.string.wifi),
    WIFI2(R.string.wifi),
    MOBILE(R.string.mobile),
    NONE(R.string.mobile_data_and_wifi_title);

    companion object {
        /** A ConnectivityManager TYPE_* value (the SDK's netWorkConnectionType); any other value is NONE. */
        fun toConnectionType(type: Int): ConnectionType = when (type) {
            ConnectivityManager.TYPE_MOBILE -> MOBILE
            ConnectivityManager.TYPE_WIFI -> WIFI
            ConnectivityManager.TYPE_ETHERNET -> ETHERNET
            else -> NONE
        }

        /** The type a stored result names (its `name`); null for none or an unknown name. */
        fun toConnectionType(name: String?): ConnectionType? = entries.firstOrNull { it.name == name }
    }
}
