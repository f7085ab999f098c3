/*
 * Two forms of the same renewal call: a blocking Retrofit Call and a suspending one. Both wrap the
 * refresh token in RawRefreshTokenRequest and unwrap only refreshTokenData from the reply, mapping
 * a non-2xx reply to Error and a thrown failure to Exception.
 */
package com.calvevik.one.core.model.interactor

import com.calvevik.android.model.dto.Result
import com.calvevik.one.core.auth.RawRefreshTokenRequest
import com.calvevik.one.core.auth.RefreshTokenRequest
import com.calvevik.one.core.model.dto.RefreshTokenResponse
import com.calvevik.one.core.network.client.AuthorizationClient

/** Renews the dashboard access token; a Success carries a RefreshTokenResponse. */
class RefreshTokenInteractor(private val client: AuthorizationClient) {

    /** Blocking form, for the dashboard client's interceptor; the bearer is sent as given. */
    fun refreshSync(bearer: String, request: RefreshTokenRequest): Result<RefreshTokenResponse> = try {
        // execute() blocks the calling thread until the reply arrives, so this must not be called
        // on the main thread.
        val response = client.getService().refreshToken(bearer, RawRefreshTokenRequest(request.refreshToken)).execute()
        if (response.isSuccessful) {
            // A 2xx reply with no body is still a Success, with null refreshTokenData.
            Result.Success(RefreshTokenResponse(response.body()?.refreshTokenData))
        } else {
            Result.Error(response.code(), response.message())
        }
    } catch (e: Exception) {
        Result.Exception(e)
    }

    /**
     * Unlike refreshSync, this adds the Bearer prefix itself and takes the request first.
     */
    suspend fun refresh(request: RefreshTokenRequest, accessToken: String): Result<RefreshTokenResponse> = try {
        val response = client.getService().refreshTokenAsync("Bearer $accessToken", RawRefreshTokenRequest(request.refreshToken))
        if (response.isSuccessful) {
            Result.Success(RefreshTokenResponse(response.body()?.refreshTokenData))
        } else {
            Result.Error(response.code(), response.message())
        }
    } catch (e: Exception) {
        Result.Exception(e)
    }
}
