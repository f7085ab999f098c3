/*
 * Five connection states, including no connection and airplane mode, as a plain enum.
 */
package com.calvevik.one.core.util.connectionManager.manager.model

enum class ConnectionType {
    TYPE_WIFI,
    TYPE_MOBILE,
    TYPE_VPN,
    TYPE_NO_CONNECTION,
    TYPE_AIRPLANE_MODE
}
