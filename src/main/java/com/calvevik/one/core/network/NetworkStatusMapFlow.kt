/*
 * Wraps a flow of NetworkStatusInfo as a flow of strings. Each item is converted by the formatter
 * as it is collected.
 */
package com.calvevik.one.core.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NetworkStatusMapFlow(
    private val flow: Flow<NetworkStatusInfo>,
    private val formatter: INetworkStatusFormatter
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Nothing runs until collect is called. Each collection re-collects the source flow.
        flow.collect(NetworkStatusMapCollector<NetworkStatusInfo>(collector, formatter))
    }
}
