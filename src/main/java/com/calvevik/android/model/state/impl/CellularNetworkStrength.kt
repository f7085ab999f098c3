package com.calvevik.android.model.state.impl

/**
 * Signal strength in dBm of the serving cell.
 */
internal class CellularNetworkStrength(
    private val currentCellStatus: ICurrentCellStatus,
) : ICellularNetworkStrength {
    override fun getStrength(nrConnected: Boolean): Int? =
        currentCellStatus.currentCellInfo(nrConnected, CellInfoNrDbm, CellInfoDbm, NrSignalStrengthDbm)
}
