/*
 * Holds cellular details for the metrics payload: connection type and technology, the country
 * code, network code and operator name for both the SIM and the cellular network, bandwidth, and
 * CellularNetworkInfo snapshots. Some JSON keys differ from property names: cellularNetworkInfo is
 * written as cell_info and cellularStrengthInfo as cell_strength, so renaming a property leaves
 * the JSON unchanged. isNr and cells default to null, so callers may omit them.
 */
package com.calvevik.android.model.metric.environment

import com.calvevik.android.model.state.CellularNetworkInfo
import com.calvevik.android.network.TelephonyDisplayNetworkType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Telephony(
    @Expose @SerializedName("connection_type") var connectionType: String?,
    @Expose @SerializedName("cellular_technology") var cellularTechnology: String?,
    @Expose @SerializedName("sim_country_code") var simCountryCode: String?,
    @Expose @SerializedName("sim_network_code") var simNetworkCode: String?,
    @Expose @SerializedName("sim_operator_name") var simOperatorName: String?,
    @Expose @SerializedName("cellular_country_code") var cellularCountryCode: String?,
    @Expose @SerializedName("cellular_network_code") var cellularNetworkCode: String?,
    @Expose @SerializedName("cellular_operator_name") var cellularOperatorName: String?,
    @Expose @SerializedName("cell_info") val cellularNetworkInfo: CellularNetworkInfo?,
    @Expose @SerializedName("bandwidth") var bandwidth: String?,
    @Expose @SerializedName("cell_strength") val cellularStrengthInfo: CellularNetworkInfo?,
    @Expose @SerializedName("telephony_display_network_type")
    val telephonyDisplayNetworkType: TelephonyDisplayNetworkType?,
    @Expose @SerializedName("is_nr") var isNr: Boolean? = null,
    @Expose @SerializedName("cells") val cells: List<CellularNetworkInfo>? = null,
) : Serializable
