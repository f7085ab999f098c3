/*
 * Turns a temporary HTTP throughput result into the BDC request model. Cells and locations come
 * from the beginning and end environment snapshots. The connected, available and roaming flags
 * come from the beginning snapshot, and the connection type comes from the end snapshot.
 */
package com.calvevik.android.bdc.data.api.model.mapper

import com.calvevik.android.bdc.data.api.model.mapper.model.NetworkGeneration
import com.calvevik.android.bdc.data.api.model.mapper.model.TempHttpResult
import com.calvevik.android.bdc.data.api.model.request.BDCCell
import com.calvevik.android.bdc.data.api.model.request.BDCHttpResult
import com.calvevik.android.util.toUTCStringWithOffset

fun TempHttpResult.toBDCHttpResult(): BDCHttpResult {
    // Built once so the same list fills the cells field and drives the carrier-aggregation check,
    // which looks only at its first entry.
    val cellsList = createCellsList(
        environment?.beginning,
        environment?.end,
    )
    val span = timestamp?.toUTCStringWithOffset()
    // The network flags fall back to false when the beginning snapshot has no network data. The
    // connection type falls back to "wi-fi" when the end snapshot has none. isAggregated stays
    // null if any link in its chain is null.
    return BDCHttpResult(
        timespan = span,
        durationMillis = duration,
        bytes = bytesTransferred,
        throughput = throughput,
        warmupDurationMillis = warmupDuration,
        warmupBytes = warmupBytes,
        locationList = createLocationList(
            environment?.beginning?.location,
            environment?.end?.location,
        ),
        cells = cellsList,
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

fun String?.toTargetList(): List<String> {
    // Both null and "" give an empty list, so "host" becomes listOf("host") while "" becomes
    // emptyList().
    return if (this != null && this.isNotEmpty()) {
        listOf(this)
    } else {
        emptyList()
    }
}

// Carrier aggregation is left unset when the first cell is 3G.
fun Boolean.validateCarrierAggregation(cells: List<BDCCell>): Boolean? {
    // getOrNull keeps an empty list from throwing: with no cells the first cell is null, never
    // equals the 3G tag, and the receiver's value is returned unchanged.
    return if (cells.getOrNull(0)?.networkGeneration == NetworkGeneration.TYPE_3G.tag) null else this
}
