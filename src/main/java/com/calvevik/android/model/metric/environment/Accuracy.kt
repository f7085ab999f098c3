/*
 * Holds horizontal and vertical location accuracy as non-null integers and is nested inside
 * Location for Gson.
 */
package com.calvevik.android.model.metric.environment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Accuracy(
    @Expose @SerializedName("horizontal") var horizontal: Int,
    @Expose @SerializedName("vertical") var vertical: Int,
) : Serializable
