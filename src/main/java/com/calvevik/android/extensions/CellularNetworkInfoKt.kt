package com.calvevik.android.extensions

import com.calvevik.android.model.state.CellularNetworkInfo

/**
 * When the network reports NR non-standalone, NR cells are marked "NRNSA".
 */
fun List<CellularNetworkInfo>.determineNrNetworkType(isNrNsa: Boolean?): List<CellularNetworkInfo> =
    if (isNrNsa == true) {
        map { if (it.networkType == "NR") it.copy(networkType = "NRNSA") else it }
    } else {
        this
    }

/**
 * Cells with no network type take the network's subtype name.
 */
fun List<CellularNetworkInfo>.validateNetworkType(subtypeName: String?): List<CellularNetworkInfo> =
    if (subtypeName.isNullOrBlank()) {
        this
    } else {
        map { if (it.networkType.isNullOrBlank()) it.copy(networkType = subtypeName) else it }
    }
