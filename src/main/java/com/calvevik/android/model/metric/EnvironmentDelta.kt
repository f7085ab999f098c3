/*
 * Records one changed environment value as a key with the value it changed from and the value it
 * changed to, serialized with Gson.
 */
package com.calvevik.android.model.metric

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EnvironmentDelta(
    @Expose @SerializedName("key") val key: String,
    @Expose @SerializedName("from") val from: String,
    @Expose @SerializedName("to") val to: String,
) : Serializable
