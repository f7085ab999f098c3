package com.calvevik.one.core.auth

import g7.a_2
import g7.c_2

/**
 * Counterpart of RefreshTokenRequest that carries the same single value with annotations on it.
 */
data class RawRefreshTokenRequest(
    @a_2 @c_2("refreshToken") val refreshToken: String
)
