/*
 * Holds download test settings read from JSON by Gson; each field is nullable, so callers must
 * supply defaults for any missing key.
 */
package com.calvevik.one.core.model.domain.configuration

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DownloadConfigurationRaw(
    @Expose @SerializedName("enabled") val enabled: Boolean?,
    @Expose @SerializedName("threads") val threads: Int?,
    @Expose @SerializedName("port") val port: Int?,
    @Expose @SerializedName("duration") val duration: Long?
) : Serializable
