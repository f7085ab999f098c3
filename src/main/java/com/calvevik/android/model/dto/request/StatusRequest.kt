/*
 * Status message body: an action string with the unit data it refers to.
 */
package com.calvevik.android.model.dto.request

import com.calvevik.android.model.domain.UnitData
import com.google.gson.annotations.SerializedName

data class StatusRequest(
    @SerializedName("action") val action: String,
    @SerializedName("data") val data: UnitData,
)
