package com.calvevik.one.core.model.interactor

import com.calvevik.android.model.dto.Result
import com.calvevik.one.core.model.dto.LoginRequest
import com.calvevik.one.core.model.dto.LoginResponse
import com.calvevik.one.core.network.client.AuthorizationClient

class LoginInteractor(private val client: AuthorizationClient) {

    /** Success carries the LoginResponse; any other status is an Error, a failed call an Exception. */
    suspend fun login(request: LoginRequest): Result<LoginResponse> = try {
        val response = client.getService().loginAsync(request)
        if (response.isSuccessful) Result.Success(response.body()) else Result.Error(response.code(), response.message())
    } catch (e: Exception) {
        Result.Exception(e)
    }
}
