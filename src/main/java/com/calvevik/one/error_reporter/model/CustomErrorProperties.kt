/*
 * Optional values attached to an error report, and each may be null.
 */
package com.calvevik.one.error_reporter.model

data class CustomErrorProperties(
	val code: Int?,
	val deviceId: String?,
	val panelId: Int?,
	val appName: String?,
)
