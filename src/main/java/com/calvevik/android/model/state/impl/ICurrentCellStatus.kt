package com.calvevik.android.model.state.impl

import android.telephony.CellInfo
import android.telephony.CellInfoNr
import android.telephony.CellSignalStrength
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthNr
import android.telephony.TelephonyManager
import com.calvevik.android.model.state.IPermissionProvider

/**
 * By default, currentCellInfo passes the primary cell of an LTE plus NR pair to onCell and returns
 * null when that cell is absent. NR-specific handling needs an explicit onLteNrCell.
 */
internal interface ICurrentCellStatus {
    companion object {
        fun newInstance(
            telephonyManager: TelephonyManager,
            permissionProvider: IPermissionProvider,
        ): ICurrentCellStatus = CurrentCellStatus(
            telephonyManager = telephonyManager,
            permissionProvider = permissionProvider,
        )
    }

    /**
     * Shortcut for the LTE signal strength of the current cell; null when there is none.
     */
    fun currentLteCellStrengthInfo(): CellSignalStrengthLte?

    /**
     * function to get information about current cell strength info
     *
     * @param tClass cell info class for extract information
     */
    fun <T : CellSignalStrength> currentCellStrengthInfo(tClass: Class<T>): T?

    /**
     * function to get information about current cell info
     * and then execute action for established connected cell
     *
     * @param nrConnected Is NR Cell connected
     * @param onNrCell action to perform with CellInfoNr, possibly "connected" cell
     * @param onCell action to perform with the primary CellInfo, possibly "connected" cell
     *
     * @return the result of the action
     */
    fun <Return> currentCellInfo(
        nrConnected: Boolean,
        onNrCell: (CellInfoNr) -> Return,
        onCell: (CellInfo) -> Return,
        onLteNrCell: (CellInfo?, CellInfoNr?, CellSignalStrengthNr) -> Return? = { cell, _, _ ->
            cell?.let(onCell)
        },
    ): Return?
}
