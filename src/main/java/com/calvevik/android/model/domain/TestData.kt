/*
 * Gson-mapped pair of nullable unit and action identifiers, keyed unit_id and action_id.
 */
package com.calvevik.android.model.domain

import com.google.gson.annotations.SerializedName

data class TestData(
    @SerializedName("unit_id")
    val unitId: Int?,
    @SerializedName("action_id")
    val actionId: Int?,
)
