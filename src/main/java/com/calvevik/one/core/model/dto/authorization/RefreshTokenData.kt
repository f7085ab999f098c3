/*
 * Holds the accessToken from a renewal reply's data object; null when absent.
 */
package com.calvevik.one.core.model.dto.authorization

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RefreshTokenData(
    @Expose @SerializedName("accessToken") val accessToken: String?
)
