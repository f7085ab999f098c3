package com.calvevik.android.model.state.impl

internal interface ICellularNetworkStrength {
    companion object {
        /**
         * Builds a new instance on every call over the given cell status.
         */
        fun newInstance(
            currentCellStatus: ICurrentCellStatus
        ): ICellularNetworkStrength = CellularNetworkStrength(
            currentCellStatus = currentCellStatus,
        )
    }

    /**
     * @return the signal strength of the current cell
     */
    fun getStrength(nrConnected: Boolean): Int?

}
