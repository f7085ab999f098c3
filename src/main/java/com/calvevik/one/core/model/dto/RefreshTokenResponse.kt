package com.calvevik.one.core.model.dto

import com.calvevik.one.core.model.dto.authorization.RefreshTokenData

/** What a successful refresh hands its callers. */
data class RefreshTokenResponse(
    val refreshTokenData: RefreshTokenData?
)
