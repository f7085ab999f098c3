/*
 * Reads cells as CellularNetworkInfo: the current cell through getInfo, its signal through
 * getStrengthInfo, and a converted list through getAllCellsInfo. newInstance returns a
 * CellNetworkInfo backed by the given ICurrentCellStatus. getInfo's SDK version defaults to the
 * device's own, but callers may pass another.
 */
package com.calvevik.android.model.state

import android.os.Build
import android.telephony.CellInfo
import com.calvevik.android.model.state.impl.CellNetworkInfo
import com.calvevik.android.model.state.impl.ICurrentCellStatus

internal interface ICellNetworkInfo {
    fun getInfo(
        nrConnected: Boolean,
        carrierAggregation: Boolean,
        androidSdkVersion: Int = Build.VERSION.SDK_INT
    ): CellularNetworkInfo?

    fun getAllCellsInfo(cells: List<CellInfo>): List<CellularNetworkInfo>

    fun getStrengthInfo(nrConnected: Boolean): CellularNetworkInfo?

    companion object {
        fun newInstance(currentCellStatus: ICurrentCellStatus): ICellNetworkInfo =
            CellNetworkInfo(currentCellStatus)
    }
}
