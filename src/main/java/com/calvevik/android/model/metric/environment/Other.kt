/*
 * Records a single non-null flag, whether the user is logged in, serialized as is_logged_in.
 */
package com.calvevik.android.model.metric.environment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Other(
    @Expose @SerializedName("is_logged_in") var isLoggedIn: Boolean,
) : Serializable
