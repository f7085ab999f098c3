package com.calvevik.one.core.model.domain.configuration

import g7.a_2
import g7.c_2

import java.io.Serializable

/**
 * Nullable fields with no defaults, so an absent setting stays null.
 */
data class LatencyConfigurationRaw(
    @a_2 @c_2("enabled") val enabled: Boolean?,
    @a_2 @c_2("port") val port: Int?,
    @a_2 @c_2("packet_count") val packetCount: Int?
) : Serializable
