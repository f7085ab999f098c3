/*
 * Three contracts: a flow of status strings, a flow of NetworkStatusInfo, and a formatter turning
 * NetworkStatusInfo into a string.
 */
package com.calvevik.one.core.network

import kotlinx.coroutines.flow.Flow

interface INetworkStatus {
    val networkStatus: Flow<String>
}

interface INetworkStatusData {
    val networkStatusInfo: Flow<NetworkStatusInfo>
}

interface INetworkStatusFormatter {
    fun format(info: NetworkStatusInfo): String
}
