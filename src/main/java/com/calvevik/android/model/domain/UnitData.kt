/*
 * Gson-mapped wrapper holding one nullable unit identifier from the unit_id key.
 */
package com.calvevik.android.model.domain

import com.google.gson.annotations.SerializedName

data class UnitData(
    @SerializedName("unit_id")
    val id: Int?
)
