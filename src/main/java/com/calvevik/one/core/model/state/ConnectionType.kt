package com.calvevik.one.core.model.state

import com.calvevik.one.core.R

enum class ConnectionType(val labelResId: Int) {
    ETHERNET(R.string.ethernet),
    WIFI(R.string.wifi),
    WIFI2(R.string.wifi),
    MOBILE(R.string.mobile),
    NONE(R.string.mobile_data_and_wifi_title);

    companion object {
        /** The type a stored result names (its `name`); null for none or an unknown name. */
        fun toConnectionType(name: String?): ConnectionType? = entries.firstOrNull { it.name == name }
    }
}
