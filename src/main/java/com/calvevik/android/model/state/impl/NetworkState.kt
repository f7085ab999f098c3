/*
 * Gathers the device's network, Wi-Fi, DHCP and cellular readings into model objects such as
 * Network, Telephony, Dhcp and Wifi. Most values are computed getters, so each read goes back to
 * IConnectivityStatus, ITelephonyStatus, the cell helpers or the platform WifiManager. The suspend
 * fetch methods take an nrConnected flag; when it is null they ask telephonyStatus, and once
 * resolved they pass the concrete value down so the nested calls agree. getTelephonyInformation
 * and the telephonyInformation getter wrap suspend calls in runBlocking, so they block the calling
 * thread until the telephony queries finish.
 */
package com.calvevik.android.model.state.impl

import com.calvevik.android.extensions.isPrimary
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.provider.Settings
import android.telephony.TelephonyManager
import com.calvevik.android.extensions.toIpString
import com.calvevik.android.model.metric.environment.Dhcp
import com.calvevik.android.model.metric.environment.Network
import com.calvevik.android.model.metric.environment.Telephony
import com.calvevik.android.model.metric.environment.Wifi
import com.calvevik.android.model.state.CellularNetworkInfo
import com.calvevik.android.model.state.ICellNetworkInfo
import com.calvevik.android.model.state.IConnectivityStatus
import com.calvevik.android.model.state.IInternalNetworkState
import com.calvevik.android.model.state.ITelephonyStatus
import com.calvevik.android.network.TelephonyDisplayNetworkType
import kotlinx.coroutines.runBlocking
import java.util.Locale

/**
 * Android implementation of the [IInternalNetworkState] interface.
 */
internal class NetworkState(
    private val context: Context,
    private val connectivityStatus: IConnectivityStatus,
    private val telephonyStatus: ITelephonyStatus,
    private val cellNetworkInfo: ICellNetworkInfo,
    private val cellularNetworkStrength: ICellularNetworkStrength,
    private val cellTowerIdentify: ICellTowerIdentifier,
    private val currentCellStatus: ICurrentCellStatus,
) : IInternalNetworkState {

    /**
     * These operator and SIM values are getters with no backing field, so each read calls
     * telephonyStatus again.
     */
    private val cellularCountryCode get() = telephonyStatus.getCellularCountryCode()
    private val cellularNetworkCode get() = telephonyStatus.getCellularNetworkCode()
    private val cellularOperatorName get() = telephonyStatus.getCellularOperatorName()
    private val simCountryCode get() = telephonyStatus.getSimCountryCode()
    private val simNetworkCode get() = telephonyStatus.getSimNetworkCode()
    private val simOperatorName get() = telephonyStatus.getSimOperatorName()

    /**
     * Set once during construction from the application context, then read by every Wi-Fi and DHCP
     * getter through safe calls, so a null manager gives null values.
     */
    private var wifiManager: WifiManager? = null

    init {
        wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    /**
     * Null whenever mobile data is off, even if telephonyStatus holds a display type.
     */
    private val telephonyDisplayNetworkType: TelephonyDisplayNetworkType?
        get() = if (connectivityStatus.getIsMobileDataEnabled()) telephonyStatus.telephonyDisplayNetworkType else null

    /**
     * A null flag means NR is queried here; true always yields "5g", and false falls back to the
     * technology that connectivityStatus reports.
     */
    override suspend fun fetchCellularTechnology(nrConnected: Boolean?): String {
        val isNrConnected = nrConnected ?: isNrConnected()
        return if (isNrConnected) "5g" else cellularTechnology
    }

    /**
     * Resolves NR only once and passes the concrete Boolean to both helpers, so they cannot
     * disagree or query it a second time.
     */
    override suspend fun fetchNetworkDescription(nrConnected: Boolean?): NetworkDescription {
        val isNrConnected = nrConnected ?: isNrConnected()
        val cellularTechnology = fetchCellularTechnology(isNrConnected)
        val subTypeName = fetchSubTypeName(isNrConnected)
        return NetworkDescription(
            cellularTechnology,
            subTypeName,
        )
    }

    /**
     * The flag is non-null, so the subtype helpers never query NR. isNrNsaConnected is still asked
     * separately, which the networkInformation getter leaves out.
     */
    override suspend fun fetchNetworkInformation(
        nrConnected: Boolean,
    ): Network =
        Network(
            networkState,
            fetchSubType(nrConnected),
            fetchSubTypeName(nrConnected),
            type,
            getIsAvailable(),
            getIsConnected(),
            getIsConnectedOrConnecting(),
            getIsFailOver(),
            getIsRoaming(),
            isNrNsaConnected(),
        )

    /**
     * Under NR this reports TelephonyManager.NETWORK_TYPE_NR in place of the active network's
     * subtype. It returns null when there is no active network and NR is off.
     */
    override suspend fun fetchSubType(nrConnected: Boolean?): Int? {
        val isNrConnected = nrConnected ?: isNrConnected()
        return if (isNrConnected) TelephonyManager.NETWORK_TYPE_NR else connectivityStatus.activeNetwork?.subtype
    }

    override suspend fun fetchSubTypeName(nrConnected: Boolean?): String {
        val isNrConnected = nrConnected ?: isNrConnected()
        // The first lambda labels a cell "NR" only when isPrimary is true, and the other two
        // lambdas always give "NRNSA".
        if (isNrConnected) {
            val nr = currentCellStatus.currentCellInfo(
                isNrConnected,
                { surfaceCell -> "${if (surfaceCell.isPrimary) "NR" else "NRNSA"}" },
                { "NRNSA" },
                { _, _, _ -> "NRNSA" }
            )
            // A null from currentCellInfo falls back to "NRNSA", so the NR branch never returns an
            // empty name.
            return nr ?: "NRNSA"
        }
        // This gives an empty string, not null, when there is no active network.
        return connectivityStatus.activeNetwork?.subtypeName ?: ""
    }

    override suspend fun fetchTelephonyInformation(
        nrConnected: Boolean,
    ): Telephony =
        telephonyStatus.fetchTelephonyInformation(connectivityStatus, nrConnected)

    override fun getCellTowerIdentifier(nrConnected: Boolean): String =
        cellTowerIdentify.getIdentifier(nrConnected)

    override fun getCellularNetworkInfo(
        nrConnected: Boolean,
        carrierAggregation: Boolean,
    ): CellularNetworkInfo? =
        cellNetworkInfo.getInfo(nrConnected, carrierAggregation)

    override fun getCellularNetworkStrength(nrConnected: Boolean): Int? =
        cellularNetworkStrength.getStrength(nrConnected)

    override fun getCellularStrengthInfo(nrConnected: Boolean): CellularNetworkInfo? =
        cellNetworkInfo.getStrengthInfo(nrConnected)

    override val cellularTechnology: String get() = connectivityStatus.getCellularTechnology(telephonyStatus)
    override val connectionType: String? get() = connectivityStatus.connectionType
    /**
     * Each field reads wifiManager.dhcpInfo again, so one Dhcp can mix values from separate reads.
     */
    override val dhcpInformation: Dhcp get() = Dhcp(dns1, dns2, gateway, ipAddress, leaseDuration, netMask, serverAddress)
    /**
     * toIpString turns the integer DHCP address into a printable IP string.
     */
    override val dns1: String? get() = wifiManager?.dhcpInfo?.dns1?.toIpString()
    override val dns2: String? get() = wifiManager?.dhcpInfo?.dns2?.toIpString()
    override val gateway: String? get() = wifiManager?.dhcpInfo?.gateway?.toIpString()
    override val hiddenSsid: Boolean? get() = wifiManager?.connectionInfo?.hiddenSSID
    override val ipAddress: String? get() = wifiManager?.dhcpInfo?.ipAddress?.toIpString()
    /**
     * A missing setting falls back to 0, which reads as not enabled.
     */
    override fun getIsAirplaneModeEnabled(): Boolean = Settings.System.getInt(context.applicationContext.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
    override fun getIsAvailable(): Boolean? = connectivityStatus.activeNetwork?.isAvailable
    override fun getIsConnected(): Boolean? = connectivityStatus.activeNetwork?.isConnected
    override fun getIsConnectedOrConnecting(): Boolean? = connectivityStatus.activeNetwork?.isConnectedOrConnecting
    override fun getIsFailOver(): Boolean? = connectivityStatus.activeNetwork?.isFailover
    /**
     * Without a SIM this is false, whatever connectivityStatus says.
     */
    override fun getIsMobileDataEnabled(): Boolean = if (hasSimCard()) connectivityStatus.getIsMobileDataEnabled() else false
    override fun getIsRoaming(): Boolean? = connectivityStatus.getIsRoaming()
    override fun getIsWifiEnabled(): Boolean? = wifiManager?.isWifiEnabled
    override val leaseDuration: Int? get() = wifiManager?.dhcpInfo?.leaseDuration
    override val linkSpeed: Int? get() = wifiManager?.connectionInfo?.linkSpeed
    override val netMask: String? get() = wifiManager?.dhcpInfo?.netmask?.toIpString()
    override val netWorkConnectionType: Int get() = connectivityStatus.netWorkConnectionType
    override val networkId: Int? get() = wifiManager?.connectionInfo?.networkId
    /**
     * Unlike fetchNetworkInformation, this uses the raw subtype and subtype name with no NR
     * override, and it passes no NSA flag.
     */
    override val networkInformation: Network
        get() = Network(
            networkState,
            subType,
            subTypeName,
            type,
            getIsAvailable(),
            getIsConnected(),
            getIsConnectedOrConnecting(),
            getIsFailOver(),
            getIsRoaming(),
        )
    /**
     * This is the lowercased enum name of the active network's state, for example "connected".
     */
    override val networkState: String?
        get() = connectivityStatus.activeNetwork?.state?.name?.lowercase(Locale.getDefault())
    /**
     * A subtype that is missing from networkTypeHumanMap gives null, as does having no active
     * network.
     */
    override val networkType: String?
        get() = connectivityStatus.activeNetwork?.subtype?.let { networkTypeHumanMap[it] }
    override val isConnected: Boolean
        get() = connectivityStatus.isConnected
    override val isConnectedWifi: Boolean
        get() = connectivityStatus.isConnectedWifi
    override val isConnectedMobile: Boolean
        get() = connectivityStatus.isConnectedMobile
    override val isConnectedEthernet: Boolean
        get() = connectivityStatus.isConnectedEthernet
    override val rssi: Int? get() = wifiManager?.connectionInfo?.rssi

    override val serverAddress: String? get() = wifiManager?.dhcpInfo?.serverAddress?.toIpString()
    /**
     * The platform reports an SSID wrapped in double quotes when it is a readable name. The quotes
     * are stripped, so "\"Home\"" becomes "Home". Unquoted values pass unchanged, and no
     * connection info gives "".
     */
    override val ssid: String
        get() {
            val result = wifiManager?.connectionInfo
            var ssid = result?.ssid ?: ""
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length - 1)
            }
            return ssid
        }
    override val subType: Int? get() = connectivityStatus.activeNetwork?.subtype
    override val subTypeName: String?
        get() = connectivityStatus.activeNetwork?.subtypeName

    override val supplicantState: String?
        get() =
            wifiManager
                ?.connectionInfo
                ?.supplicantState
                ?.name
                ?.lowercase(Locale.getDefault())
    /**
     * Blocks the caller to resolve NR from telephonyStatus, then builds the result through
     * getTelephonyInformation.
     */
    override val telephonyInformation: Telephony
        get() =
            runBlocking {
                    getTelephonyInformation(telephonyStatus.isNrConnected())
                }
     /**
      * Any type other than TYPE_WIFI, including no active network at all, is reported as "mobile".
      */
     override val type: String
        get() = if (connectivityStatus.activeNetwork?.type == ConnectivityManager.TYPE_WIFI) {
            "wifi"
        } else {
            "mobile"
        }

    /**
     * This is keyed on netWorkConnectionType rather than the active network, and it spells Wi-Fi
     * as "wi-fi", unlike type's "wifi". Other types give "".
     */
    override val typeName: String
        get() =
            when (netWorkConnectionType) {
                ConnectivityManager.TYPE_MOBILE -> "mobile"
                ConnectivityManager.TYPE_WIFI -> "wi-fi"
                else -> ""
            }
    override val wifiFrequency: Int? get() = wifiManager?.connectionInfo?.frequency
    /**
     * Like dhcpInformation, each field is a separate read of wifiManager.connectionInfo.
     */
    override val wifiInformation: Wifi get() = Wifi(wifiFrequency, hiddenSsid, linkSpeed, networkId, rssi, ssid, supplicantState)
    /**
     * runBlocking is needed because fetchCellularTechnology is a suspend function. Since
     * nrConnected is non-null, it returns "5g" or the connectivity technology without querying NR
     * again.
     */
    override fun getTelephonyInformation(nrConnected: Boolean): Telephony =
        runBlocking {
            val technology = fetchCellularTechnology(nrConnected)
            // Carrier aggregation is read once here and then passed to getCellularNetworkInfo, so
            // the info and the reported flag come from the same read.
            val carrierAggregation = telephonyStatus.carrierAggregation
            val bandwidth = telephonyStatus.bandwidth
            Telephony(
                connectionType,
                technology,
                simCountryCode,
                simNetworkCode,
                simOperatorName,
                cellularCountryCode,
                cellularNetworkCode,
                cellularOperatorName,
                getCellularNetworkInfo(nrConnected, carrierAggregation),
                bandwidth,
                getCellularStrengthInfo(nrConnected),
                telephonyDisplayNetworkType,
            )
        }
    override fun hasSimCard(): Boolean = telephonyStatus.hasSimCard()

    override suspend fun isNrConnected(): Boolean = telephonyStatus.isNrConnected()

    override suspend fun isNrNsaConnected(): Boolean = telephonyStatus.isNrNsaConnected()

    companion object {
        // Maps TelephonyManager subtype constants to display labels for networkType. Lookups use
        // the active network's subtype, so a subtype that is not listed here gives null.
        val networkTypeHumanMap = mapOf(
            TelephonyManager.NETWORK_TYPE_1xRTT to "1xRTT",
            TelephonyManager.NETWORK_TYPE_CDMA to "CDMA",
            TelephonyManager.NETWORK_TYPE_EDGE to "EDGE",
            TelephonyManager.NETWORK_TYPE_GPRS to "GPRS",
            TelephonyManager.NETWORK_TYPE_GSM to "GSM",
            TelephonyManager.NETWORK_TYPE_IDEN to "IDEN",
            TelephonyManager.NETWORK_TYPE_EHRPD to "EHRPD",
            TelephonyManager.NETWORK_TYPE_EVDO_0 to "EVDO-0",
            TelephonyManager.NETWORK_TYPE_EVDO_A to "EVDO-A",
            TelephonyManager.NETWORK_TYPE_EVDO_B to "EVDO-B",
            TelephonyManager.NETWORK_TYPE_HSDPA to "HSDPA",
            TelephonyManager.NETWORK_TYPE_HSPA to "HSPA",
            TelephonyManager.NETWORK_TYPE_HSPAP to "HSPAP",
            TelephonyManager.NETWORK_TYPE_HSUPA to "HSUPA",
            TelephonyManager.NETWORK_TYPE_IWLAN to "IWLAN",
            TelephonyManager.NETWORK_TYPE_TD_SCDMA to "TD-SCDMA",
            TelephonyManager.NETWORK_TYPE_UMTS to "UMTS",
            TelephonyManager.NETWORK_TYPE_LTE to "LTE",
            TelephonyManager.NETWORK_TYPE_NR to "NR",
            TelephonyManager.NETWORK_TYPE_UNKNOWN to "UNKNOWN"
        )
    }
}
