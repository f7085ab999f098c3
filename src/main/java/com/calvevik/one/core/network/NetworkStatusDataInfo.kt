/*
 * Emits ten sample NetworkStatusInfo values into a flow, one per second.
 */
package com.calvevik.one.core.network

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkStatusInfo>.emitNetworkStatusInfos() {

    var i = 0;

    // Produces Provider0/Type0 through Provider9/Type9, with a one-second delay after each, the
    // last included.
    while (i < 10) {
        emit(NetworkStatusInfo(provider = "Provider$i", networkType = "Type$i"))
        delay(1000)
        i++
    }
}
