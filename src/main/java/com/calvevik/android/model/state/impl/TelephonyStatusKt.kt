@file:JvmName("TelephonyStatusKt")

package com.calvevik.android.model.state.impl

import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import com.calvevik.android.extensions.isPrimary
import com.calvevik.android.extensions.isSecondary
import com.calvevik.android.network.TelephonyDisplayNetworkType

/**
 * Check if the network's state is NR-NSA or NR-SA
 */
internal fun isNr(cells: List<CellInfo>) = when {
    // CellInfoNr exists only from Q (API 29), so older releases always report false.
    Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
        false
    }
    else -> {
        // NSA is a primary LTE cell with a secondary NR cell. SA is a primary NR cell.
        isNrNsa(cells) || isNrPrimary(cells)
    }
}

/**
 * Check that we have a secondary NR cell and primary LTE cell
 */
private fun isNrNsa(cells: List<CellInfo>): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return false
    val isPrimaryLte =
        cells.any {
            it is CellInfoLte &&
                    it.isPrimary
        }
    val isSecondaryNr =
        cells.any { it is CellInfoNr && it.isSecondary }
    return (isPrimaryLte && isSecondaryNr)
}

/**
 * Check that we have a primary NR cell (shortcut for NR SA)
 */
private fun isNrPrimary(cells: List<CellInfo>): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cells.any { it is CellInfoNr && it.isPrimary }
}

/**
 *  Check if the network type is 5G or the network type override starts with "NR_NSA"
 */
internal fun networkTypeIsNr(telephonyDisplayNetworkType: TelephonyDisplayNetworkType): Boolean {
    val networkType = telephonyDisplayNetworkType.networkType

    val overrideNetworkType = telephonyDisplayNetworkType.overrideNetworkType

    val networkTypeIsNrNsaOverride =
        overrideNetworkType?.startsWith("NR_NSA", ignoreCase = true) == true

    // Either the display type "5g" (case-insensitive) or the NSA override is enough.
    return networkType.equals("5g", ignoreCase = true) ||
            networkTypeIsNrNsaOverride
}

internal fun networkTypeIsNrNSA(telephonyDisplayNetworkType: TelephonyDisplayNetworkType): Boolean {
    val overrideNetworkType = telephonyDisplayNetworkType.overrideNetworkType
    return overrideNetworkType?.startsWith("NR_NSA", ignoreCase = true) == true
}
