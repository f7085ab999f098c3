/*
 * Gson body of a submission request, holding the category tag, optional contact details and the
 * list of per-device submissions.
 */
package com.calvevik.android.bdc.data.api.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BDCBody(
    @Expose @SerializedName("submission_category") val submissionCategory: String?,
    @Expose @SerializedName("contact") val contact: SKContactDetails?,
    @Expose @SerializedName("submissions") val submissions: List<BDCSubmission>,
)
