/*
 * Builds the app's single Telephony snapshot from TelephonyManager data, SIM and network operator
 * codes, and shared holders for service state, display info and updated cell lists. isNrConnected
 * and isNrNsaConnected refresh the service-state fields (carrier aggregation, bandwidth, network
 * type, NR flag) by parsing the ServiceState text. They also read the display network type. The
 * carrierAggregation and bandwidth values that fetchTelephonyInformation reports therefore reflect
 * the most recent of those refreshes. On Android S and later the service state is read from a
 * holder on each refresh; older versions register one PhoneStateListener that rewrites the same
 * fields on every change.
 */
package com.calvevik.android.model.state.impl

import android.annotation.SuppressLint
import android.os.Build
import android.telephony.CellInfo
import android.telephony.PhoneStateListener
import android.telephony.ServiceState
import android.telephony.TelephonyManager
import androidx.annotation.VisibleForTesting
import com.calvevik.android.model.metric.environment.Telephony
import com.calvevik.android.model.state.CellularNetworkInfo
import com.calvevik.android.model.state.ICellInfoUpdateRequest
import com.calvevik.android.model.state.ICellNetworkInfo
import com.calvevik.android.model.state.IConnectivityStatus
import com.calvevik.android.model.state.IPermissionProvider
import com.calvevik.android.model.state.ITelephonyStatus
import com.calvevik.android.network.TelephonyDisplayNetworkType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TelephonyStatus private constructor(
    private val telephonyManager: TelephonyManager,
    /**
     * The other aspects of the cell state are handled by [cellNetworkInfo].
     */
    private val cellNetworkInfo: ICellNetworkInfo,
    private val permissionProvider: IPermissionProvider,
    private val telephonyDisplayInfoState: ITelephonyDisplayInfoState = ITelephonyDisplayInfoState.instance,
    private val serviceStateInfoState: IServiceStateInfoState = IServiceStateInfoState.instance,
    private val updatedCellInfoState: IUpdatedCellInfoState = IUpdatedCellInfoState.instance,
) : ITelephonyStatus {
    /**
     * Set from the display network type by updateTelephonyDisplayNetworkType and tested first in
     * isNrAvailable, so a display-reported NR state makes the service-state check true without
     * parsing.
     */
    @VisibleForTesting
    var networkTypeIsNr = false
    /**
     * Both fields are overwritten on every service-state refresh; bandwidth stays null until then,
     * or when the text has no mCellBandwidths entry.
     */
    override var carrierAggregation = false
    override var bandwidth: String? = null
    /**
     * NR result of the last service-state parse; cleared when no SIM is ready.
     */
    private var serviceStateNrConnected = false
    private var displayInfoNrNsaConnected = false
    /**
     * Non-null once the pre-S listener is registered, which stops updateServiceState from
     * registering a second one.
     */
    private var serviceStateListener: PhoneStateListener? = null
    /**
     * Starts as NETWORK_TYPE_UNKNOWN and is replaced by the networkType() value of each parsed
     * service-state string.
     */
    override var cachedNetworkType: Int = TelephonyManager.NETWORK_TYPE_UNKNOWN

    init {
        // Ignore the return values from registration, these exist for their side effects
        ITelephonyDisplayInfoRegister.instance(telephonyManager)
        IServiceStateInfoRegister.instance(telephonyManager)
    }

    /**
     * One instance is bound per app.
     */
    companion object {
        @VisibleForTesting
        @Volatile
        var telephonyStatus: TelephonyStatus? = null

        /**
         * Double-checked creation: the volatile field is read without a lock, then re-read inside
         * synchronized so concurrent first callers build one instance. Arguments passed after the
         * first creation are ignored.
         */
        fun instance(
            telephonyManager: TelephonyManager,
            cellNetworkInfo: ICellNetworkInfo,
            permissionProvider: IPermissionProvider,
        ): ITelephonyStatus {
            return telephonyStatus ?: synchronized(this) {
                telephonyStatus ?: TelephonyStatus(
                    telephonyManager,
                    cellNetworkInfo,
                    permissionProvider,
                ).also { telephonyStatus = it }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun allCellInfo(): List<CellInfo> {

        // Without location permission no cell list is requested and the result is empty.
        val from = if (!permissionProvider.isLocationPermissionGranted) {
            null
        } else {
            // On Q and later the list held by updatedCellInfoState is preferred; the synchronous
            // allCellInfo query runs only while that holder has none.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                updatedCellInfo ?: telephonyManager.allCellInfo
            } else {
                telephonyManager.allCellInfo
            }
        }
        // A null list from either source becomes empty, so isNr and getAllCellsInfo never receive
        // null.
        return from ?: emptyList()
    }

    private fun bandwidth(serviceState: String) = try {
        // The lookbehind keeps only the bracket contents, e.g. 'mCellBandwidths=[20000, 10000]'
        // yields '20000, 10000'; empty brackets yield an empty string and a missing key yields
        // null.
        Regex("(?<=mCellBandwidths=\\[)[0-9, ]*").find(serviceState)?.value
    } catch (e: Exception) {
        null
    }

    /**
     * Checks short-circuit in order; since && binds tighter than ||, the last case needs both the
     * isNrAvailable text and an NR cell, and cell info is only queried when every earlier test
     * fails.
     */
    private fun isNrAvailable(serviceState: String) =
        networkTypeIsNr
                || serviceState.contains("nrState=CONNECTED")
                || serviceState.contains("nsaState=5")
                || (serviceState.contains("EnDc=true") && serviceState.contains("5G Allocated=true"))
                || Regex("isNrAvailable ?= ?true").containsMatchIn(serviceState) && isNr(allCellInfo())

    /**
     * True when any of three textual markers appears; the AdvanceMode1 marker counts only
     * alongside an LTE cell identity.
     */
    private fun isUsingCarrierAggregation(serviceState: String) =
        Regex("sUsingCarrierAggregation ?= ?true").containsMatchIn(serviceState)
                || serviceState.contains("accessNetworkTechnology=LTE-CA")
                || (serviceState.contains("AdvanceMode1")
                && serviceState.contains("cellIdentity=CellIdentityLte"))

    private suspend fun updateServiceState() {
        // Runs on the main dispatcher, so the listener created below is bound to the main looper
        // and its callbacks write these fields on that thread.
        withContext(Dispatchers.Main) {
            // On S and later the latest ServiceState from serviceStateInfoState is parsed at once;
            // a null state becomes the text 'null', which contains none of the searched markers.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val serviceState = serviceState.toString()
                carrierAggregation = isUsingCarrierAggregation(serviceState)
                cachedNetworkType = serviceState.networkType()
                bandwidth = bandwidth(serviceState)
                serviceStateNrConnected = isNrAvailable(serviceState)
            } else if (serviceStateListener == null) {
                telephonyManager.listen(
                    object : PhoneStateListener() {
                        override fun onServiceStateChanged(state: ServiceState?) {
                            // Same parsing as the S branch, repeated for each service-state change
                            // the system delivers.
                            val serviceState = state.toString()
                            carrierAggregation = isUsingCarrierAggregation(serviceState)
                            cachedNetworkType = serviceState.networkType()
                            bandwidth = bandwidth(serviceState)
                            serviceStateNrConnected = isNrAvailable(serviceState)
                        }
                    }.also { serviceStateListener = it },
                    PhoneStateListener.LISTEN_SERVICE_STATE
                )
            }
        }
    }

    private fun updateTelephonyDisplayNetworkType() {
        // Missing display info counts as not NR.
        networkTypeIsNr = telephonyDisplayNetworkType?.let {
            networkTypeIsNr(it)
        } ?: false
    }

    override suspend fun fetchTelephonyInformation(
        connectivityStatus: IConnectivityStatus,
        nrConnected: Boolean,
    ): Telephony {
        if (permissionProvider.isLocationPermissionGranted) {
            // Built only with location permission; the created object is not kept.
            ICellInfoUpdateRequest(telephonyManager)
        }
        // A known NR connection overrides the technology reported by connectivityStatus.
        val technology: String =
            if (nrConnected) "5g" else connectivityStatus.getCellularTechnology(this)
        val cellularInformation =
            cellNetworkInfo.getInfo(nrConnected, carrierAggregation)
        val strengthInformation = cellNetworkInfo.getStrengthInfo(nrConnected)
        val connectionType = connectivityStatus.connectionType
        val simCountryCode = getSimCountryCode()
        val simNetworkCode = getSimNetworkCode()
        val simOperatorName = getSimOperatorName()
        val networkCountryCode = getCellularCountryCode()
        val networkNetworkCode = getCellularNetworkCode()
        val networkOperatorName = getCellularOperatorName()

        val displayNetworkType = telephonyDisplayNetworkType
        // isNr needs Q or later and either an NR primary cell or an LTE primary with an NR
        // secondary; without location permission the list is empty, so this is false.
        val isNrSa = isNr(allCellInfo())

        // allCellInfo is read again here, so this list comes from a separate query.
        val allCellsInformation: List<CellularNetworkInfo> =
            cellNetworkInfo.getAllCellsInfo(allCellInfo())

        return Telephony(
            connectionType = connectionType,
            cellularTechnology = technology,
            simCountryCode = simCountryCode,
            simNetworkCode = simNetworkCode,
            simOperatorName = simOperatorName,
            cellularCountryCode = networkCountryCode,
            cellularNetworkCode = networkNetworkCode,
            cellularOperatorName = networkOperatorName,
            cellularNetworkInfo = cellularInformation,
            bandwidth = bandwidth,
            cellularStrengthInfo = strengthInformation,
            telephonyDisplayNetworkType = displayNetworkType,
            isNr = isNrSa,
            cells = allCellsInformation,
        )
    }

    /**
     * These three getters read the shared holders on each access rather than caching their values.
     */
    override val serviceState: ServiceState?
        get() = serviceStateInfoState.serviceState

    override val telephonyDisplayNetworkType: TelephonyDisplayNetworkType?
        get() = telephonyDisplayInfoState.telephonyDisplayNetworkType

    override val updatedCellInfo: List<CellInfo>?
        get() = updatedCellInfoState.cells

    /**
     *  simCountryCode  is the MCC of the SIM Card  for the first 3 letters.
     */
    override fun getSimCountryCode(): String? {
        if (!hasSimCard()) return null
        val simOperator = telephonyManager.simOperator
        if (simOperator.isEmpty())
            return null
        // For example a simOperator of '310260' gives '310' here and '260' from getSimNetworkCode;
        // an empty operator returns null before slicing.
        return simOperator.substring(0, 3)
    }

    /**
     *  simNetworkCode is the MNC of the SIM Card  for the letters after the first three.
     */
    override fun getSimNetworkCode(): String? {
        if (!hasSimCard()) return null
        val simOperator = telephonyManager.simOperator
        if (simOperator.isEmpty())
            return null
        // Everything after the first three characters, so two- and three-digit MNCs are both kept.
        return simOperator.substring(3)
    }

    /**
     *  simOperatorName is the operator of the SIM card.
     */
    override fun getSimOperatorName(): String? {
        if (!hasSimCard()) return null
        return telephonyManager.simOperatorName
    }

    /** networkCountryCode is the Mobile Country Code (MCC) of the current cellular network.
     */
    override fun getCellularCountryCode(): String? {
        // Same MCC/MNC split as the SIM getters, applied to networkOperator, the registered
        // network, and still gated on a ready SIM.
        if (!hasSimCard()) return null
        val carrierNetworkMOC = telephonyManager.networkOperator
        if (carrierNetworkMOC.isEmpty())
            return null
        return carrierNetworkMOC.substring(0, 3)
    }

    /** networkNetworkCode is the Mobile Network Code (MNC) of the current cellular network.
     */
    override fun getCellularNetworkCode(): String? {
        if (!hasSimCard()) return null
        val carrierNetworkMOC = telephonyManager.networkOperator
        if (carrierNetworkMOC.isEmpty())
            return null
        return carrierNetworkMOC.substring(3)
    }

    /** networkOperatorName is the provider for the current cellular network.
     */
    override fun getCellularOperatorName(): String? {
        if (!hasSimCard()) return null
        return telephonyManager.networkOperatorName
    }

    override fun hasSimCard(): Boolean {
        // Only SIM_STATE_READY counts; any other state, or any exception from reading simState,
        // returns false.
        try {
            if (telephonyManager.simState == TelephonyManager.SIM_STATE_READY)
                return true
        } catch (e: Exception) {
            return false
        }
        return false
    }

    /**
     * Whether the device is connected to a 5G NR network.
     */
    override suspend fun isNrConnected(buildVersion: Int): Boolean {
        // Refreshing needs a ready SIM; without one both flags this method returns are cleared.
        if (hasSimCard()) {
            updateServiceState()
            updateTelephonyDisplayNetworkType()
        } else {
            serviceStateNrConnected = false
            networkTypeIsNr = false
        }
        // Either source suffices: a service-state NR signal, or a display type of 5g or an NR_NSA
        // override.
        return serviceStateNrConnected || networkTypeIsNr
    }


    /**
     *  Whether the device is connected to a 5G NR NSA network.
     */
    override suspend fun isNrNsaConnected(buildVersion: Int): Boolean {
        if (hasSimCard()) {
            updateServiceState()
            // Unlike isNrConnected, only an NR_NSA override counts here, and networkTypeIsNr is
            // left unchanged.
            displayInfoNrNsaConnected = telephonyDisplayNetworkType?.let {
                networkTypeIsNrNSA(it)
            } ?: false
        } else {
            serviceStateNrConnected = false
            displayInfoNrNsaConnected = false
        }
        // serviceStateNrConnected is the same field isNrConnected fills, so any service-state NR
        // signal also makes this true.
        return serviceStateNrConnected || displayInfoNrNsaConnected
    }
}
