/*
 * Caches a run's results under a required id. The test id, intended category, request, results and
 * server name may each be null. A Boolean Single reports the outcome.
 */
package com.calvevik.one.speed_test_runner.resultsManager

import com.calvevik.android.bdc.data.api.model.request.BDCSubmitMetricsRequest
import com.calvevik.one.core.data.result.model.FinalResults
import io.reactivex.Single

interface ResultsManager {
    fun cacheResults(
        id: String,
        testId: String?,
        intendedSubmissionCategory: String?,
        submissionRequest: BDCSubmitMetricsRequest?,
        results: FinalResults?,
        serverName: String?
    ): Single<Boolean>
}
