/*
 * Declares the Retrofit endpoints for logging in and renewing tokens. Renewal comes in two forms:
 * a blocking-capable Call and a suspend function that returns the Response.
 */
package com.calvevik.one.core.network

import com.calvevik.one.core.auth.RawRefreshTokenRequest
import com.calvevik.one.core.model.dto.LoginRequest
import com.calvevik.one.core.model.dto.LoginResponse
import com.calvevik.one.core.model.dto.RawRefreshTokenResponse

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface AuthorizationService {
    @POST("/login")
    suspend fun loginAsync(@Body request: LoginRequest): Response<LoginResponse>

    /**
     * Returns a Call, so it can be executed synchronously or enqueued without a coroutine.
     */
    @Headers("Accept: application/json")
    @POST("/renew")
    fun refreshToken(
        @Header("Authorization") authorisation: String,
        @Body request: RawRefreshTokenRequest
    ): Call<RawRefreshTokenResponse>

    /**
     * Hits the same renew endpoint as refreshToken, but suspends and hands back the Response,
     * leaving the status check to the caller.
     */
    @Headers("Accept: application/json")
    @POST("/renew")
    suspend fun refreshTokenAsync(
        @Header("Authorization") authorisation: String,
        @Body request: RawRefreshTokenRequest
    ): Response<RawRefreshTokenResponse>
}
