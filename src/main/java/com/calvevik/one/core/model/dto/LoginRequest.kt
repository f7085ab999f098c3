/*
 * JSON body of the login call, sent under the keys username and password.
 */
package com.calvevik.one.core.model.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @Expose @SerializedName("username") val username: String?,
    @Expose @SerializedName("password") val password: String?
)
