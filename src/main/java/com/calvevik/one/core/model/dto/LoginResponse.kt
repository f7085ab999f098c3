/*
 * Gson model of the login reply; loginData is null when data is absent.
 */
package com.calvevik.one.core.model.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.calvevik.one.core.model.dto.authorization.LoginData

data class LoginResponse(
    @Expose @SerializedName("data") val loginData: LoginData?
)
