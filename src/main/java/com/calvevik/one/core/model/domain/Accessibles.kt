/*
 * Gson-mapped wrapper for the list read from the JSON key "units", which may be null.
 */
package com.calvevik.one.core.model.domain

import com.google.gson.annotations.SerializedName

data class Accessibles(
    @SerializedName("units")
    val units: List<Unit>?
)
