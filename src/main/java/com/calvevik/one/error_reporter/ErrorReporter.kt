/*
 * Contract for recording an exception, optionally with extra custom properties.
 */
package com.calvevik.one.error_reporter

import com.calvevik.one.error_reporter.model.CustomErrorProperties

interface ErrorReporter {
    fun recordError(exception: Exception, customErrorProperties: CustomErrorProperties?)
}
