/*
 * YouTube test settings read from JSON: url, two time limits and a range value.
 */
package com.calvevik.one.core.model.domain.configuration

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class YouTubeConfigurationRaw(
    @Expose @SerializedName("enabled") val enabled: Boolean?,
    @Expose @SerializedName("url") val url: String?,
    @Expose @SerializedName("max_time") val maximumTime: Long?,
    @Expose @SerializedName("max_time_conclusion") val maximumTimeConclusion: Long?,
    @Expose @SerializedName("range") val range: Long?,
): Serializable
