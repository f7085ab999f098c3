/*
 * Declares what the model layer can read from telephony: operator and SIM identifiers, whether a
 * SIM is present, network type, service state, carrier aggregation, bandwidth and the latest cell
 * list. It also declares suspend checks for NR and NR non-standalone connection, and a suspend
 * call that builds a Telephony snapshot. The companion's newInstance supplies the implementation
 * from TelephonyStatus.instance.
 */
package com.calvevik.android.model.state

import android.os.Build
import android.telephony.CellInfo
import android.telephony.ServiceState
import android.telephony.TelephonyManager

import com.calvevik.android.model.metric.environment.Telephony
import com.calvevik.android.model.state.impl.TelephonyStatus
import com.calvevik.android.network.TelephonyDisplayNetworkType

internal interface ITelephonyStatus {

    fun getCellularNetworkCode(): String?

    fun getCellularOperatorName(): String?

    fun getCellularCountryCode(): String?

    fun getSimOperatorName(): String?

    fun getSimCountryCode(): String?

    fun getSimNetworkCode(): String?

    fun hasSimCard() : Boolean

    /**
     * This is mutable, so callers can store the last network type they saw here.
     */
    var cachedNetworkType: Int

    val telephonyDisplayNetworkType: TelephonyDisplayNetworkType?

    val serviceState: ServiceState?

    var carrierAggregation: Boolean

    var bandwidth : String?

    val updatedCellInfo: List<CellInfo>?

    suspend fun isNrConnected(buildVersion: Int = Build.VERSION.SDK_INT): Boolean

    /**
     * buildVersion defaults to the device's SDK level, and a caller can pass another value to
     * override it.
     */
    suspend fun isNrNsaConnected(buildVersion: Int = Build.VERSION.SDK_INT): Boolean

    suspend fun fetchTelephonyInformation(
        connectivityStatus: IConnectivityStatus,
        nrConnected: Boolean
    ): Telephony

    companion object {
        fun newInstance(
            telephonyManager: TelephonyManager,
            cellNetworkInfo: ICellNetworkInfo,
            permissionProvider: IPermissionProvider,
        ): ITelephonyStatus {
            // Passes the three dependencies through unchanged, in the same order.
            return TelephonyStatus.instance(
                telephonyManager,
                cellNetworkInfo,
                permissionProvider
            )
        }
    }
}
