/*
 * JSON data carrying an optional error with violations, a ready flag, and a list of actions.
 */
package com.calvevik.android.model.domain

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("error")
    val error: DataError?,
    @SerializedName("ready")
    val ready: Boolean?,
    @SerializedName("actions")
    val actions: List<Action>?,
)

data class DataError(
    @SerializedName("violations")
    val violations: List<Violation>?,
)
