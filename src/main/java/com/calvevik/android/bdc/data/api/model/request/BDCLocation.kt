/*
 * Gson payload for one location fix. Latitude and longitude are BigDecimal, so Gson writes their
 * exact decimal digits rather than a rounded double.
 */
package com.calvevik.android.bdc.data.api.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class BDCLocation(
    @Expose @SerializedName("time") val time: String?,
    @Expose @SerializedName("latitude") val latitude: BigDecimal?,
    @Expose @SerializedName("longitude") val longitude: BigDecimal?,
    @Expose @SerializedName("accuracy") val accuracy: Int?,
    @Expose @SerializedName("speed") val speed: Float?,
    @Expose @SerializedName("speed_accuracy") val speedAccuracy: Float?,
)
