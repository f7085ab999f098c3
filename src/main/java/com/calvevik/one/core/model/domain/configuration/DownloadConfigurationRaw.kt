package com.calvevik.one.core.model.domain.configuration

import g7.a_2
import g7.c_2

import java.io.Serializable

/**
 * Every field is nullable with no default, so a missing setting stays null.
 */
data class DownloadConfigurationRaw(
    @a_2 @c_2("enabled") val enabled: Boolean?,
    @a_2 @c_2("threads") val threads: Int?,
    @a_2 @c_2("port") val port: Int?,
    @a_2 @c_2("duration") val duration: Long?
) : Serializable
