/*
 * Pairs a panel number with a unit id, both nullable JSON fields.
 */
package com.calvevik.one.core.model.domain

import com.google.gson.annotations.SerializedName

data class Unit(
    @SerializedName("panel") val panel: Int?,
    @SerializedName("unitId") val unitId: Int?
)
