/*
 * Top-level Gson request carrying the anonymity flag, panel and account identifiers, a required
 * integer schema version and the BDCBody.
 */
package com.calvevik.android.bdc.data.api.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BDCSubmitMetricsRequest(
    @Expose @SerializedName("anonymised") val anonymised: Boolean?,
    @Expose @SerializedName("panel_id") val panelId: Int?,
    @Expose @SerializedName("account_token") val accountToken: String?,
    @Expose @SerializedName("schema_version") val schemaVersion: Int,
    @Expose @SerializedName("body") val body: BDCBody,
)
