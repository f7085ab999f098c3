/*
 * Adapts a string collector so it accepts NetworkStatusInfo values. Each value is formatted into a
 * string and passed on.
 */
package com.calvevik.one.core.network

import kotlinx.coroutines.flow.FlowCollector

class NetworkStatusMapCollector<T>(
    private val collector: FlowCollector<String>,
    private val formatter: INetworkStatusFormatter
) : FlowCollector<NetworkStatusInfo> {

    /**
     * Values are formatted and forwarded one at a time, in order, with nothing buffered.
     */
    override suspend fun emit(value: NetworkStatusInfo) {
        val thinger = formatter.format(value)
        collector.emit(thinger)
    }
}
