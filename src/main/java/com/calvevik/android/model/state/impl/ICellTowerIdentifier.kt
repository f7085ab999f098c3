/*
 * Declares the identifier lookup for the current cell, and a factory that backs it with a
 * CellTowerIdentifier built over the given ICurrentCellStatus.
 */
package com.calvevik.android.model.state.impl

internal interface ICellTowerIdentifier {
    companion object {
        fun newInstance(
            currentCellStatus: ICurrentCellStatus
        ): ICellTowerIdentifier = CellTowerIdentifier(
            currentCellStatus = currentCellStatus,
        )
    }

    /**
     * @return the identifier of the current cell
     */
    fun getIdentifier(nrConnected: Boolean): String

}
