package com.calvevik.one.core.model.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.calvevik.one.core.model.dto.authorization.RefreshTokenData

/** The body of /renew as the server sends it. */
data class RawRefreshTokenResponse(
    @Expose @SerializedName("data") val refreshTokenData: RefreshTokenData?
)
