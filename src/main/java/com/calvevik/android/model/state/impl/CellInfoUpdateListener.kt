/*
 * Cell-info callback that holds a snapshot of the last reported cell list, or null until the first
 * report.
 */
package com.calvevik.android.model.state.impl

import android.telephony.CellInfo
import android.telephony.TelephonyManager

internal object CellInfoUpdateListener : TelephonyManager.CellInfoCallback(), IUpdatedCellInfoState {
    override var cells: List<CellInfo>? = null

    override fun onCellInfo(cellInfo: List<CellInfo>) {
        cells = cellInfo.toList()
    }
}
