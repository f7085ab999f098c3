/*
 * Gson payload for one device's submission: the device and app identity, the operator and network
 * country and mobile network codes, the in-vehicle, antenna and scheduled flags, and the BDCTest
 * holding the results. Every field is nullable, so a submission can carry only the values that
 * were known. Under Gson's default settings, null fields are omitted from the JSON.
 */
package com.calvevik.android.bdc.data.api.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BDCSubmission(
    @Expose @SerializedName("device_timestamp") val deviceTimestamp: String?,
    @Expose @SerializedName("manufacturer") val manufacturer: String?,
    @Expose @SerializedName("product") val product: String?,
    @Expose @SerializedName("model") val model: String?,
    @Expose @SerializedName("system_version") val systemVersion: String?,
    @Expose @SerializedName("device_type") val deviceType: String?,
    @Expose @SerializedName("device_id") val deviceId: String?,
    @Expose @SerializedName("app_name") val appName: String?,
    @Expose @SerializedName("app_version") val appVersion: String?,
    @Expose @SerializedName("provider_name") val providerName: String?,
    @Expose @SerializedName("operator_country_code") val operatorCountryCode: String?,
    @Expose @SerializedName("operator_mobile_network_code") val operatorMobileNetworkCode: String?,
    @Expose @SerializedName("network_country_code") val networkCountryCode: String?,
    @Expose @SerializedName("network_mobile_network_code") val networkMobileNetworkCode: String?,
    @Expose @SerializedName("in_vehicle") val inVehicle: Boolean?,
    @Expose @SerializedName("external_antenna") val externalAntenna: Boolean?,
    @Expose @SerializedName("scheduled_test") val scheduledTest: Boolean?,
    @Expose @SerializedName("tests") val tests: BDCTest?,
)
