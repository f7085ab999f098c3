/*
 * Holds Wi-Fi link details for the metrics payload: frequency, hidden-SSID flag, link speed,
 * network id, RSSI, SSID and supplicant state. Each field is nullable, and INetworkState exposes
 * this as wifiInformation.
 */
package com.calvevik.android.model.metric.environment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Wifi(
    @Expose @SerializedName("frequency") var frequency: Int?,
    @Expose @SerializedName("hidden_ssid") var hiddenSsid: Boolean?,
    @Expose @SerializedName("link_speed") var linkSpeed: Int?,
    @Expose @SerializedName("network_id") var networkId: Int?,
    @Expose @SerializedName("rssi") var rssi: Int?,
    @Expose @SerializedName("ssid") var ssid: String?,
    @Expose @SerializedName("supplicant_state") var supplicantState: String?,
) : Serializable
