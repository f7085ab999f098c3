/*
 * Web download settings read from JSON: a url plus connection and transfer timeouts.
 */
package com.calvevik.one.core.model.domain.configuration

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Kotlin names differ from the JSON keys, e.g. connectionTimeout comes from connection_timeout; a
 * missing key leaves its property null.
 */
data class WebGetConfigurationRaw(
    @Expose @SerializedName("enabled") val enabled: Boolean?,
    @Expose @SerializedName("url") val url: String?,
    @Expose @SerializedName("connection_timeout") val connectionTimeout: Long?,
    @Expose @SerializedName("transfer_timeout") val transferTimeout: Long?,
): Serializable
