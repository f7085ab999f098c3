/*
 * Export payload describing the carrier, network codes, device, app version, submission type, test
 * results and a UTC timestamp, serialized with Gson. Every property carries @Expose, so it is
 * still written when Gson includes only exposed fields, and @SerializedName sets its snake_case
 * JSON key. All fields are nullable, and Gson omits null values unless serializeNulls is enabled.
 */
package com.calvevik.one.export.model.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.calvevik.one.core.model.domain.TestResults

data class ExportDTO(
    @Expose @SerializedName("carrier_name") val carrierName: String?,
    @Expose @SerializedName("iso_country_code") val isoCountryCode: String?,
    @Expose @SerializedName("mobile_country_code") val mobileCountryCode: String?,
    @Expose @SerializedName("mobile_network_code") val mobileNetworkCode: String?,
    @Expose @SerializedName("operating_system_version") val operatingSystemVersion: String?,
    @Expose @SerializedName("manufacturer") val manufacturer: String?,
    @Expose @SerializedName("model") val model: String?,
    @Expose @SerializedName("version") val applicationVersion: String?,
    @Expose @SerializedName("submission_type") val submissionType: String?,
    @Expose @SerializedName("tests") val results: TestResults?,
    @Expose @SerializedName("utc_date_time") val utcDateTime: String?,
)
