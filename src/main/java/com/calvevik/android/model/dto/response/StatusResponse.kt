package com.calvevik.android.model.dto.response

import com.google.gson.annotations.SerializedName
import com.calvevik.android.model.domain.Data

/**
 * The local DTO of the status response.
 */
data class StatusResponse(
    @SerializedName("data")
    val responseData: Data?,
    val success: Boolean?,
    val type: String?
)
