package com.calvevik.one.error_reporter

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvevik.one.error_reporter.model.CustomErrorProperties

class ErrorReporterImpl: ErrorReporter {
	override fun recordError(exception: Exception, customErrorProperties: CustomErrorProperties?) {
		val firebase = FirebaseCrashlytics.getInstance()

		// Keys are set before recordException so they attach to this report. Null properties
		// clear the key, so an earlier value of that key is not carried over.
		customErrorProperties?.code?.let {
			firebase.setCustomKey(KEY_ERROR_CODE, it)
		} ?: firebase.setCustomKey(KEY_ERROR_CODE, "")
		customErrorProperties?.deviceId?.let {
			firebase.setCustomKey(KEY_DEVICE_ID, it)
		} ?: firebase.setCustomKey(KEY_DEVICE_ID, "")
		customErrorProperties?.panelId?.let {
			firebase.setCustomKey(KEY_PANEL_ID, it)
		} ?: firebase.setCustomKey(KEY_PANEL_ID, "")
		customErrorProperties?.appName?.let {
			firebase.setCustomKey(KEY_APP_NAME, it)
		} ?: firebase.setCustomKey(KEY_APP_NAME, "")
		firebase.recordException(exception)
	}

	companion object {
		private const val KEY_ERROR_CODE = "error_code"
		private const val KEY_DEVICE_ID = "device_id"
		private const val KEY_PANEL_ID = "panel_id"
		private const val KEY_APP_NAME = "app_name"
	}
}
