/*
 * Function object mapping a CellInfo to its dBm signal strength for WCDMA, CDMA, GSM and LTE
 * cells.
 */
package com.calvevik.android.model.state.impl

import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma

object CellInfoDbm : (CellInfo) -> Int? {
    /**
     * Each is-check smart-casts so the typed cellSignalStrength is read; NR and any other cell
     * type give null.
     */
    override fun invoke(cellInfo: CellInfo): Int? =
        if (cellInfo is CellInfoWcdma)
            cellInfo.cellSignalStrength.dbm
        else if (cellInfo is CellInfoCdma)
            cellInfo.cellSignalStrength.dbm
        else if (cellInfo is CellInfoGsm)
            cellInfo.cellSignalStrength.dbm
        else if (cellInfo is CellInfoLte)
            cellInfo.cellSignalStrength.dbm
        else
            null
}
