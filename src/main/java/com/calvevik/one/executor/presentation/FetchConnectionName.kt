/*
 * Builds the uppercase connection label from the current network state's description.
 */
package com.calvevik.one.executor.presentation

import com.calvevik.one.core.network.technologyDescription
import java.util.Locale

internal suspend fun ExecutorActivity.fetchConnectionName(): String {
    val nw = networkState.fetchNetworkDescription()
    // Missing technology or subtype names are passed as empty strings.
    return technologyDescription(doNotShowNRNSA, nw.cellularTechnology.orEmpty(), nw.subTypeName.orEmpty()).uppercase(
        Locale.getDefault()
    )
}
