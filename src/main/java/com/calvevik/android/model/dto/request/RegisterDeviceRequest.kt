/*
 * Device registration payload with non-null fields, so every value must be known before building
 * it. @Expose marks each field for Gson configurations that serialise only annotated fields.
 */
package com.calvevik.android.model.dto.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisterDeviceRequest(
    @Expose @SerializedName("panel_id") val panelId: Int,
    @Expose @SerializedName("os_version") val osVersion: String,
    @Expose @SerializedName("carrier_code") val carrierCode: String,
    @Expose @SerializedName("carrier_name") val carrierName: String,
    @Expose @SerializedName("manufacturer") val manufacturer: String,
    @Expose @SerializedName("model") val model: String,
    @Expose @SerializedName("unique_id") val uniqueId: String,
)
