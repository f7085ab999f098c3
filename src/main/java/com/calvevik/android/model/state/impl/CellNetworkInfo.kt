/*
 * Turns Android CellInfo objects and signal-strength readings into CellularNetworkInfo values.
 * getInfo and getStrengthInfo give ICurrentCellStatus.currentCellInfo three converters: one for an
 * NR cell, one for another registered cell, and one for an LTE cell paired with NR data.
 * currentCellInfo then decides which converter runs. getAllCellsInfo converts a whole list
 * instead. Every conversion goes through toCellularNetworkInfo extensions, and any cell type
 * without a branch yields null.
 */
package com.calvevik.android.model.state.impl

import android.annotation.SuppressLint
import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrengthCdma
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthNr
import android.telephony.CellSignalStrengthWcdma

import com.calvevik.android.extensions.toCellularNetworkInfo
import com.calvevik.android.model.state.CellularNetworkInfo
import com.calvevik.android.model.state.ICellNetworkInfo

internal class CellNetworkInfo(private val currentCellStatus: com.calvevik.android.model.state.impl.ICurrentCellStatus) : ICellNetworkInfo {

    /**
     * Whichever converter runs, a non-null result has its carrierAggregation replaced with the
     * argument through copy, and a null result stays null. In the LTE-with-NR case the NR CellInfo
     * is converted when present; otherwise the NR signal strength is converted together with the
     * registered cell.
     */
    @SuppressLint("MissingPermission")
    override fun getInfo(
        nrConnected: Boolean,
        carrierAggregation: Boolean,
        androidSdkVersion: Int
    ): CellularNetworkInfo? = currentCellStatus.currentCellInfo(
        nrConnected = nrConnected,
        onNrCell = { it.toCellularNetworkInfo(androidSdkVersion) },
        onCell = ::onCellInfo,
        onLteNrCell = { registeredCell, nrCellInfo, nrStrength ->
            nrCellInfo?.toCellularNetworkInfo(androidSdkVersion) ?: nrStrength.toCellularNetworkInfo(
                registeredCell,
                androidSdkVersion
            )
        }
    )?.copy(carrierAggregation = carrierAggregation)

    /**
     * Covers only WCDMA, CDMA, GSM and LTE, so a CellInfoNr given to this converter yields null.
     * It uses Build.VERSION.SDK_INT as the level.
     */
    @Suppress("UNNECESSARY_SAFE_CALL", "DEPRECATION")
    private fun onCellInfo(cellInfo: CellInfo): CellularNetworkInfo? = when (cellInfo) {
        is CellInfoWcdma -> cellInfo.toCellularNetworkInfo(Build.VERSION.SDK_INT)
        is CellInfoCdma -> cellInfo.toCellularNetworkInfo(Build.VERSION.SDK_INT)
        is CellInfoGsm -> cellInfo.toCellularNetworkInfo(Build.VERSION.SDK_INT)
        is CellInfoLte -> cellInfo.toCellularNetworkInfo(Build.VERSION.SDK_INT)
        else -> null
    }

    /**
     * Uses the same mapping as onCellInfo plus a CellInfoNr branch, so NR cells in a full list are
     * converted too.
     */
    private fun captureFullCellInfo(cellInfo: CellInfo): CellularNetworkInfo? {
        return when (cellInfo) {
            is CellInfoWcdma -> {
                cellInfo.toCellularNetworkInfo(Build.VERSION.SDK_INT)
            }

            is CellInfoCdma -> {
                cellInfo.toCellularNetworkInfo(Build.VERSION.SDK_INT)
            }

            is CellInfoGsm -> {
                cellInfo.toCellularNetworkInfo(Build.VERSION.SDK_INT)
            }

            is CellInfoLte -> {
                cellInfo.toCellularNetworkInfo(Build.VERSION.SDK_INT)
            }

            is CellInfoNr -> {
                cellInfo.toCellularNetworkInfo(Build.VERSION.SDK_INT)
            }

            else -> null
        }

    }

    /**
     * Keeps input order and drops cells that convert to null. For example, GSM, NR and TD-SCDMA
     * cells give two entries, and an empty list gives an empty list.
     */
    override fun getAllCellsInfo(cells: List<CellInfo>): List<CellularNetworkInfo> {
        val infoConverted: MutableList<CellularNetworkInfo> = mutableListOf()
        cells.forEach { info ->
            run {
                val nn = captureFullCellInfo(info)
                nn?.let {
                    infoConverted.add(it)
                }
            }

        }
        return infoConverted
    }

    /**
     * Reads strengths from currentCellStatus rather than from the CellInfo: the cell's type only
     * picks which strength class to request, and LTE uses its own lookup. The LTE-with-NR
     * converter ignores both cells and reports only the NR strength.
     */
    override fun getStrengthInfo(nrConnected: Boolean): CellularNetworkInfo? =
        currentCellStatus.currentCellInfo(
            nrConnected,
            {
                currentCellStatus.currentCellStrengthInfo(CellSignalStrengthNr::class.java)
                    ?.toCellularNetworkInfo()
            },
            {
                val istrength = when (it) {
                    is CellInfoGsm -> {
                        currentCellStatus.currentCellStrengthInfo(CellSignalStrengthGsm::class.java)
                            ?.toCellularNetworkInfo()
                    }

                    is CellInfoCdma -> {
                        currentCellStatus.currentCellStrengthInfo(CellSignalStrengthCdma::class.java)
                            ?.toCellularNetworkInfo()
                    }

                    is CellInfoWcdma -> {
                        currentCellStatus.currentCellStrengthInfo(CellSignalStrengthWcdma::class.java)
                            ?.toCellularNetworkInfo()
                    }

                    is CellInfoLte -> {
                        // CellSignalStrengthLte
                        currentCellStatus.currentLteCellStrengthInfo()?.toCellularNetworkInfo()
                    }

                    else -> {
                        null
                    }
                }
                istrength
            },
            { registeredCellInfo, registeredCellInfoNr, cellSignalStrengthNr ->
                cellSignalStrengthNr.toCellularNetworkInfo()
            }
        )
}
