/*
 * Holds latency test settings read from JSON by Gson, with the "packet_count" key mapped to
 * packetCount and every field nullable.
 */
package com.calvevik.one.core.model.domain.configuration

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LatencyConfigurationRaw(
    @Expose @SerializedName("enabled") val enabled: Boolean?,
    @Expose @SerializedName("port") val port: Int?,
    @Expose @SerializedName("packet_count") val packetCount: Int?
) : Serializable
