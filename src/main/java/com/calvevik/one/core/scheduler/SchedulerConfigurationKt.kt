/*
 * Shorthand extensions that reach into a SchedulerConfiguration's schedule for each test's
 * configuration, so callers write config.download() instead of
 * config.schedule.downloadConfiguration.
 */
package com.calvevik.one.core.scheduler

fun SchedulerConfiguration.latency(): LatencyConfiguration = schedule.latencyConfiguration

fun SchedulerConfiguration.download(): DownloadConfiguration = schedule.downloadConfiguration

fun SchedulerConfiguration.upload(): UploadConfiguration = schedule.uploadConfiguration

fun SchedulerConfiguration.webGet(): WebGetConfiguration = schedule.webGetConfiguration

fun SchedulerConfiguration.youTube(): YouTubeConfiguration = schedule.youTubeConfiguration
