package com.calvevik.one.core.model.state

enum class ConnectionType {
    ETHERNET,
    WIFI,
    WIFI2,
    MOBILE,
    NONE
}
