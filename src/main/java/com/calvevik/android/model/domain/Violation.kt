/*
 * Gson-mapped violation with an optional code and unit identifier, both defaulting to null.
 */
package com.calvevik.android.model.domain

import com.google.gson.annotations.SerializedName

data class Violation(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("unit_id")
    val unitId: Int? = null
)
