/*
 * Extends INetworkState with detail used inside the module: DHCP parts, Wi-Fi link values, Network
 * and Telephony snapshots, and cell queries. Most cell and telephony calls take an nrConnected
 * flag, which the suspend isNrConnected can supply. networkInformation and telephonyInformation
 * are plain properties, while fetchNetworkInformation and fetchTelephonyInformation are suspend
 * calls that take the flag.
 */
package com.calvevik.android.model.state

import com.calvevik.android.model.metric.environment.Network
import com.calvevik.android.model.metric.environment.Telephony

internal interface IInternalNetworkState : INetworkState {
    val dns1: String?
    val dns2: String?
    val gateway: String?
    val hiddenSsid: Boolean?
    val ipAddress: String?
    val leaseDuration: Int?
    val linkSpeed: Int?
    val netMask: String?
    val networkId: Int?
    val networkInformation: Network
    val networkState: String?
    val networkType: String?
    val rssi: Int?
    val serverAddress: String?
    val subType: Int?
    val subTypeName: String?
    val supplicantState: String?
    val telephonyInformation: Telephony
    val type: String
    val typeName: String
    val wifiFrequency: Int?

    fun getIsAvailable(): Boolean?
    fun getIsConnected(): Boolean?
    fun getIsConnectedOrConnecting(): Boolean?
    fun getIsFailOver(): Boolean?
    fun getCellTowerIdentifier(nrConnected: Boolean): String
    fun getCellularNetworkInfo(nrConnected: Boolean, carrierAggregation: Boolean): CellularNetworkInfo?
    fun getCellularNetworkStrength(nrConnected: Boolean): Int?
    fun getCellularStrengthInfo(nrConnected: Boolean): CellularNetworkInfo?
    fun getTelephonyInformation(nrConnected: Boolean): Telephony

    /**
     * fetchSubType is the only call here that accepts a null nrConnected; every other call that
     * takes the flag needs a definite value.
     */
    suspend fun isNrConnected(): Boolean
    suspend fun isNrNsaConnected(): Boolean
    suspend fun fetchNetworkInformation(nrConnected: Boolean): Network
    suspend fun fetchSubType(nrConnected: Boolean?): Int?
    suspend fun fetchTelephonyInformation(nrConnected: Boolean): Telephony
}
