/*
 * Contract for submitting the periodic scheduled-test job.
 */
package com.calvevik.one.scheduler.requestBuilder

interface ScheduledTestWorkRequestBuilder {
    fun submitWorkRequest()
}
