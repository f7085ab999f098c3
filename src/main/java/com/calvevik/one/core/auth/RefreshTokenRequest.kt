/*
 * Plain request holding a refresh token, with no Gson annotations.
 */
package com.calvevik.one.core.auth

data class RefreshTokenRequest(
    val refreshToken: String
)
