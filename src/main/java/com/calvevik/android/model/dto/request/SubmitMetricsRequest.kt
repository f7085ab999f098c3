/*
 * Request body for submitting metrics. It carries version, agent and panel identity, an anonymised
 * flag, the source, the metrics, the test conditions (in a vehicle, with an external antenna),
 * contact details, a scheduled flag, the submission category, a device timestamp and an app name.
 * Every field is nullable and marked @Expose, so it is written even by a Gson that serialises only
 * annotated fields.
 */
package com.calvevik.android.model.dto.request

import com.calvevik.android.bdc.data.api.model.request.SKContactDetails
import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.android.model.metric.Metrics
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubmitMetricsRequest(
    @Expose @SerializedName("version") val version: Int?,
    @Expose @SerializedName("agent_id") val agentId: String?,
    @Expose @SerializedName("panel_id") val panelId: Int?,
    @Expose @SerializedName("anonymised") val anonymised: Boolean?,
    @Expose @SerializedName("source") val source: String?,
    @Expose @SerializedName("metrics") val metrics: Metrics?,
    @Expose @SerializedName("test_condition_performed_in_vehicle") val testConditionPerformedInVehicle: Boolean?,
    @Expose @SerializedName("test_condition_used_external_antenna") val testConditionUsedExternalAntenna: Boolean?,
    @Expose @SerializedName("contact_details") val contactDetails: SKContactDetails?,
    @Expose @SerializedName("scheduled_test") val scheduledTest: Boolean?,
    @Expose @SerializedName("submission_category") val submissionCategory: SKSubmissionCategory?,
    @Expose @SerializedName("app_device_timestamp") val appDeviceTimestamp: String?,
    @Expose @SerializedName("app_name") val appName: String?,
)
