/*
 * Gson model of the login reply's data: an access token plus a refresh token object.
 */
package com.calvevik.one.core.model.dto.authorization

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginData(
    @Expose @SerializedName("accessToken") val accessToken: String?,
    @Expose @SerializedName("refreshToken") val refreshToken: RefreshToken?
) {
    /**
     * expiry stays the server's string; nothing here parses it.
     */
    data class RefreshToken(
        @Expose @SerializedName("token") val token: String?,
        @Expose @SerializedName("expiry") val expiry: String?
    )
}
