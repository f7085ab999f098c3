/*
 * Holds connection state for the metrics payload: state, type, subtype number and name, and flags
 * for availability, connection, failover and roaming, all nullable. Only isNrNsa has a default of
 * null, so callers may leave it out. IInternalNetworkState provides this as networkInformation or
 * through fetchNetworkInformation.
 */
package com.calvevik.android.model.metric.environment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Network(
    @Expose @SerializedName("state") var state: String?,
    @Expose @SerializedName("subtype") var subtype: Int?,
    @Expose @SerializedName("subtype_name") var subtypeName: String?,
    @Expose @SerializedName("type") var type: String?,
    @Expose @SerializedName("is_available") var isAvailable: Boolean?,
    @Expose @SerializedName("is_connected") var isConnected: Boolean?,
    @Expose @SerializedName("is_connected_or_connecting") var isConnectedOrConnecting: Boolean?,
    @Expose @SerializedName("is_failover") var isFailover: Boolean?,
    @Expose @SerializedName("is_roaming") var isRoaming: Boolean?,
    @Expose @SerializedName("is_nr_nsa") var isNrNsa: Boolean? = null,
) : Serializable
