/*
 * Submits test results together with submission metadata through a result cache, and flushes the
 * remaining cached results. Each flushed entry is reported to a Listener.
 */
package com.calvevik.android.model.cache

import com.calvevik.android.bdc.data.api.model.request.SKContactDetails
import com.calvevik.android.model.SKSchemaVersion
import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.android.model.SkTestConditions
import com.calvevik.android.model.metric.TestResults
import com.calvevik.android.model.redaction.SKRedactions

interface IResultCacheManager {
    /**
     * Callers may leave dataTag and testMode out, which makes them empty strings; every other
     * argument must be given, even when it is null.
     */
    @Suppress("LongParameterList")
    suspend fun submit(
        testResults: TestResults,
        dataTag: String = "",
        testMode: String = "",
        contactDetails: SKContactDetails?,
        testConditions: SkTestConditions?,
        scheduledTest: Boolean?,
        submissionCategory: SKSubmissionCategory?,
        schemaVersion: SKSchemaVersion?,
        redactions: SKRedactions?
    ): TestResults

    /**
     * schemaVersion applies to the results sent during this flush.
     */
    suspend fun submitRemaining(listener: Listener, schemaVersion: SKSchemaVersion?)

    interface Listener {
        fun onCacheItemFlushed(testResults: TestResults)
    }
}
