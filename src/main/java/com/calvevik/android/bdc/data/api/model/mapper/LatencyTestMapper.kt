/*
 * Turns a temporary latency result into the BDC request model. It fills round-trip time, jitter
 * and packet counts, and takes cells, locations, flags and connection type from the environment
 * snapshots in the same way as the HTTP mapper.
 */
package com.calvevik.android.bdc.data.api.model.mapper

import com.calvevik.android.bdc.data.api.model.mapper.model.TempLatencyResult
import com.calvevik.android.bdc.data.api.model.request.BDCLatencyResult
import com.calvevik.android.util.toUTCStringWithOffset

fun TempLatencyResult.toBDCLatency(): BDCLatencyResult {
    // This list feeds only the carrier-aggregation check below; the cells field builds its list
    // again from the same two snapshots.
    val cellsList = createCellsList(
        environment?.beginning,
        environment?.end,
    )
    val span = timestamp?.toUTCStringWithOffset()
    // When data is missing, the flags become false, the connection type becomes "wi-fi" and
    // isAggregated becomes null.
    return BDCLatencyResult(
        timespan = span,
        durationMillis = duration,
        latencyMillis = roundTripTime,
        jitter = jitter,
        outgoingPacketCount = packetsSent,
        incomingPacketCount = packetsReceived,
        locationList = createLocationList(
            environment?.beginning?.location,
            environment?.end?.location,
        ),
        cells = createCellsList(environment?.beginning, environment?.end),
        client = target?.toTargetList(),
        successes = checkSuccessful(this.successes),
        isConnected = environment?.beginning?.network?.isConnected ?: false,
        isAvailable = environment?.beginning?.network?.isAvailable ?: false,
        isRoaming = environment?.beginning?.network?.isRoaming ?: false,
        isAggregated = environment?.beginning?.telephony?.cellularNetworkInfo?.carrierAggregation?.validateCarrierAggregation(
            cellsList
        ),
        connectionType = environment?.end?.telephony?.connectionType ?: "wi-fi",
    )
}
