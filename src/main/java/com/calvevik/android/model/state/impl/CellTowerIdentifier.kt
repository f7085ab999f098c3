package com.calvevik.android.model.state.impl

/**
 * Identifier ("area-cell") of the serving cell; empty when there is none.
 */
internal class CellTowerIdentifier(
    private val currentCellStatus: ICurrentCellStatus,
) : ICellTowerIdentifier {
    override fun getIdentifier(nrConnected: Boolean): String =
        currentCellStatus.currentCellInfo(nrConnected, NrCellIdentifier, CellInfoIdentifier) ?: ""
}
