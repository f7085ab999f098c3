/*
 * Picks the cell, or the NR signal strength, that best describes the current connection and hands
 * it to caller-supplied callbacks, whose return value becomes the result; the dBm function objects
 * in this package fit their shapes. Every public method returns null without location permission.
 * currentCellInfo uses the registered cell directly unless NR is connected on API 29+, where
 * currentNrCellStatus tries a primary NR cell and nonPrimaryNrCell then tries the directly read NR
 * strength, the NR cell with ssRsrp nearest zero, and finally the registered cell. The strength
 * lookups read TelephonyManager.signalStrength and keep its strongest entry.
 */
package com.calvevik.android.model.state.impl

import com.calvevik.android.extensions.isPrimary
import android.annotation.SuppressLint
import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoNr
import android.telephony.CellSignalStrength
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthNr
import android.telephony.TelephonyManager

import com.calvevik.android.model.state.IPermissionProvider

import kotlin.math.abs

class CurrentCellStatus(
    private val telephonyManager: TelephonyManager,
    private val permissionProvider: IPermissionProvider,
    private val buildVersion: Int = Build.VERSION.SDK_INT,
) : ICurrentCellStatus {

    @SuppressLint("MissingPermission")
    override fun <R> currentCellInfo(
        nrConnected: Boolean,
        onNrCell: (CellInfoNr) -> R,
        onCell: (CellInfo) -> R,
        onLteNrCell: (CellInfo?, CellInfoNr?, CellSignalStrengthNr) -> R?,
    ): R? {
        if (!permissionProvider.isLocationPermissionGranted) {
            return null
        }

        // A null cell list from the telephony manager ends the lookup with null; with an empty
        // list, registeredCell is null.
        val allCells = telephonyManager.allCellInfo ?: return null
        val registeredCell = allCells.firstOrNull { it.isRegistered }

        // buildVersion is a constructor parameter defaulting to the device SDK, so this gate can
        // differ from the Build.VERSION.SDK_INT checks in the strength methods below.
        return if (nrConnected && buildVersion >= Build.VERSION_CODES.Q) {
            currentNrCellStatus<R?>(allCells, onNrCell, registeredCell, onLteNrCell, onCell)
        } else {
            // Without the NR path, the absence of a registered cell gives null.
            registeredCell?.let { onCell(it) }
        }
    }

    override fun <T : CellSignalStrength> currentCellStrengthInfo(clazz: Class<T>): T? {
        if (!permissionProvider.isLocationPermissionGranted) {
            return null
        }

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val signalStrengths =
                telephonyManager.signalStrength?.getCellSignalStrengths(clazz) ?: return null
            // The highest level wins, and among equal levels maxByOrNull keeps the first; an empty
            // list gives null.
            signalStrengths.maxByOrNull { strength -> strength.level }
        } else {
            null
        }
    }

    override fun currentLteCellStrengthInfo(): CellSignalStrengthLte? {
        if (!permissionProvider.isLocationPermissionGranted) {
            return null
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // An rsrp of CellInfo.UNAVAILABLE is scored Int.MIN_VALUE so that any real reading
            // wins; for example, an entry with rsrp -110 is picked over an unavailable one.
            telephonyManager.signalStrength?.getCellSignalStrengths(CellSignalStrengthLte::class.java)
                ?.maxByOrNull { lte -> if (lte.rsrp == CellInfo.UNAVAILABLE) Int.MIN_VALUE else lte.rsrp }
        } else {
            null
        }
    }

    private fun <R> currentNrCellStatus(
        allCellInfo: List<CellInfo>,
        onNrCell: (CellInfoNr) -> R,
        registeredCell: CellInfo?,
        onLteNrCell: (CellInfo, CellInfoNr?, CellSignalStrengthNr) -> R,
        onCell: (CellInfo) -> R,
    ): R? {
        val nrCells = allCellInfo.filterIsInstance<CellInfoNr>()
        // The first primary NR cell is tried first; if onNrCell returns null for it, the search
        // goes on as if no cell were primary.
        val nr = nrCells.firstOrNull { it.isPrimary }?.let { nr -> onNrCell(nr) }
        return nr ?: nonPrimaryNrCell(registeredCell, nrCells, onNrCell, onLteNrCell, onCell)
    }

    /**
     * Used when no primary NR cell gives a result: tries the NR signal strength reported
     * directly, then the NR cell with the strongest ssRsrp, then the registered cell.
     */
    private fun <R> nonPrimaryNrCell(
        registeredCell: CellInfo?,
        nrCells: List<CellInfoNr>,
        onNrCell: (CellInfoNr) -> R,
        onLteNrCell: (CellInfo, CellInfoNr?, CellSignalStrengthNr) -> R,
        onCell: (CellInfo) -> R,
    ): R? {
        // Computed once and shared by every fallback below.
        val maxRSRPNrCell = maxRSRPNrCell(nrCells)

        // With a registered cell, the chain tries the directly read NR strength, then the
        // strongest NR cell, and ends in onCell on the registered cell.
        val value = registeredCell?.let { value ->
            nsa5GCell(value, onLteNrCell, maxRSRPNrCell)
                ?: maxRSRPNrCell?.let { nr -> onNrCell(nr) }
                ?: onCell.invoke(value)
        }
        // Reached when there is no registered cell or its chain returned null; then only the
        // strongest NR cell is tried.
        return value ?: maxRSRPNrCell?.let { nr -> onNrCell(nr) }
    }

    // The strongest ssRsrp is the one closest to zero
    private fun maxRSRPNrCell(nrCells: List<CellInfoNr>) =
        nrCells.minByOrNull { nr ->
            abs((nr.cellSignalStrength as CellSignalStrengthNr).ssRsrp)
        }

    /**
     * Builds the result from the NR signal strength read directly from the SignalStrength, if any.
     */
    private fun<R> nsa5GCell(
        registeredCell: CellInfo,
        onLteNrCell: (CellInfo, CellInfoNr?, CellSignalStrengthNr) -> R,
        maxRSRPNrCell: CellInfoNr?,
    ): R? =
        readNRSignalStrengthDirectly()?.let { nr ->
            onLteNrCell(registeredCell, maxRSRPNrCell, nr)
        }

    /**
     * Returns the NR signal strength with the strongest ssRsrp from the current SignalStrength, or null.
     */
    private fun readNRSignalStrengthDirectly(): CellSignalStrengthNr? {
        // Null when the telephony manager has no current SignalStrength.
        val signalStrength = telephonyManager.signalStrength
        return signalStrength
            ?.let { strength ->
                val cellSignalStrengthNrList = strength.getCellSignalStrengths(CellSignalStrengthNr::class.java)
                // For example, ssRsrp values of -85 and -100 give distances 85 and 100, so the -85
                // entry is chosen; an empty list gives null.
                cellSignalStrengthNrList.minByOrNull { nr -> abs(nr.ssRsrp) }
            }
    }
}
