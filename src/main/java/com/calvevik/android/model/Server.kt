/*
 * Gson model of a server. Only hostname is required; the other fields are nullable. The
 * annotations map each field to its JSON key of the same name and mark it for Gson exposure.
 */
package com.calvevik.android.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Server(
    @SerializedName("hostname") @Expose var hostname: String,
    @SerializedName("location") @Expose var location: String?,
    @SerializedName("distance") @Expose var distance: Double?,
    @SerializedName("latitude") @Expose var latitude: Double?,
    @SerializedName("longitude") @Expose var longitude: Double?
)
