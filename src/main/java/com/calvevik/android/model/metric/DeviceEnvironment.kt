/*
 * Describes the device and carrier identity, OS version, custom data tag and test mode for JSON
 * submission. The fields are nullable and mutable so they can be filled in step by step.
 * Serializable lets an instance be written with Java serialisation, such as into a Bundle.
 */
package com.calvevik.android.model.metric

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeviceEnvironment(
    @Expose @SerializedName("id") var id: String?,
    @Expose @SerializedName("carrier_name") var carrierName: String?,
    @Expose @SerializedName("iso_country_code") var isoCountryCode: String?,
    @Expose @SerializedName("mobile_country_code") var mobileCountryCode: String?,
    @Expose @SerializedName("mobile_network_code") var mobileNetworkCode: String?,
    @Expose @SerializedName("operating_system_version") var operatingSystemVersion: String?,
    @Expose @SerializedName("manufacturer") var manufacturer: String?,
    @Expose @SerializedName("model") var model: String?,
    @Expose @SerializedName("custom_data_tag") var customDataTag: String?,
    @Expose @SerializedName("test_mode") var testMode: String?,
) : Serializable
