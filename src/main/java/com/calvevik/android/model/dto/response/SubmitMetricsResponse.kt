/*
 * Carries the success flag and the "test_id" string that Gson reads from a metrics-submission
 * reply; both may be null.
 */
package com.calvevik.android.model.dto.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubmitMetricsResponse(
    @SerializedName("success")
    @Expose
    val success: Boolean?,

    @SerializedName("test_id")
    @Expose
    val testId: String?
)
