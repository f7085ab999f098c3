package com.calvevik.android.model.metric.environment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Megabytes. */
data class Memory(
    @Expose @SerializedName("app_used") var appUsed: Int?,
    @Expose @SerializedName("device_used") var deviceUsed: Int?,
    @Expose @SerializedName("device_free") var deviceFree: Int?,
) : Serializable
