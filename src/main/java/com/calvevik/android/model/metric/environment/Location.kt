/*
 * Holds a location fix for Gson. Latitude, longitude and a non-null Accuracy are required, while
 * address, time, altitude, speed and speed accuracy may be null. accuracy is a val, so changing it
 * means building a new Location, for example with copy.
 */
package com.calvevik.android.model.metric.environment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Location(
    @Expose @SerializedName("latitude") var latitude: Double,
    @Expose @SerializedName("longitude") var longitude: Double,
    @Expose @SerializedName("accuracy") val accuracy: Accuracy,
    @Expose @SerializedName("address") var address: String?,
    @Expose @SerializedName("time") var time: String?,
    @Expose @SerializedName("altitude") var altitude: Double?,
    @Expose @SerializedName("speed") var speed: Float?,
    @Expose @SerializedName("speed_accuracy") var speedAccuracy: Float?,
) : Serializable
