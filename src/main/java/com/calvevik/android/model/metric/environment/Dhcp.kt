/*
 * Holds the connection's DHCP details: two DNS servers, gateway, IP address, lease duration,
 * netmask and server address. Every field is nullable, so a value the device does not supply stays
 * null; INetworkState exposes this as dhcpInformation.
 */
package com.calvevik.android.model.metric.environment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Dhcp(
    @Expose @SerializedName("dns1") var dns1: String?,
    @Expose @SerializedName("dns2") var dns2: String?,
    @Expose @SerializedName("gateway") var gateway: String?,
    @Expose @SerializedName("ip_address") var ipAddress: String?,
    @Expose @SerializedName("lease_duration") var leaseDuration: Int?,
    @Expose @SerializedName("netmask") var netmask: String?,
    @Expose @SerializedName("server_address") var serverAddress: String?,
) : Serializable
