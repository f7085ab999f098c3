/*
 * Extensions that reach one test's raw settings inside a remote schedule; each returns null when
 * the schedule is missing or lacks that test.
 */
package com.calvevik.one.core.ext

import com.calvevik.one.core.model.domain.configuration.DownloadConfigurationRaw
import com.calvevik.one.core.model.domain.configuration.LatencyConfigurationRaw
import com.calvevik.one.core.model.domain.configuration.RemoteScheduleConfiguration
import com.calvevik.one.core.model.domain.configuration.UploadConfigurationRaw
import com.calvevik.one.core.model.domain.configuration.WebGetConfigurationRaw
import com.calvevik.one.core.model.domain.configuration.YouTubeConfigurationRaw

/**
 * Unlike schedulerConfiguration(), no defaults are applied here, so callers see exactly the values
 * the JSON held, nulls included.
 */
fun RemoteScheduleConfiguration.latency(): LatencyConfigurationRaw? = schedule?.latencyConfiguration

fun RemoteScheduleConfiguration.download(): DownloadConfigurationRaw? = schedule?.downloadConfiguration

fun RemoteScheduleConfiguration.upload(): UploadConfigurationRaw? = schedule?.uploadConfiguration

fun RemoteScheduleConfiguration.webGet(): WebGetConfigurationRaw? = schedule?.webGetConfiguration

fun RemoteScheduleConfiguration.youTube(): YouTubeConfigurationRaw? = schedule?.youTubeConfiguration
