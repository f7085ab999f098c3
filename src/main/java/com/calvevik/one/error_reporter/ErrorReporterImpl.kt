package com.calvevik.one.error_reporter

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvevik.one.error_reporter.model.CustomErrorProperties

class ErrorReporterImpl: ErrorReporter {
	override fun recordError(exception: Exception, customErrorProperties: CustomErrorProperties?) {
		val firebase = FirebaseCrashlytics.getInstance()

		// Keys are set before recordException so they attach to this report. Null properties are
		// skipped, which leaves any earlier value of that key in place.
		customErrorProperties?.code?.let {
			firebase.setCustomKey(KEY_ERROR_CODE, it)
		}
		customErrorProperties?.deviceId?.let {
			firebase.setCustomKey(KEY_DEVICE_ID, it)
		}
		customErrorProperties?.panelId?.let {
			firebase.setCustomKey(KEY_PANEL_ID, it)
		}
		customErrorProperties?.appName?.let {
			firebase.setCustomKey(KEY_APP_NAME, it)
		}
		firebase.recordException(exception)
	}

	companion object {
		private const val KEY_ERROR_CODE = "error_code"
		private const val KEY_DEVICE_ID = "device_id"
		private const val KEY_PANEL_ID = "panel_id"
		private const val KEY_APP_NAME = "app_name"
	}
}
