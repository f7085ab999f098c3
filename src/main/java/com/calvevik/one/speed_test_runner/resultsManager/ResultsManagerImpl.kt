/*
 * Saves a finished test to the result repository in two steps. First a summary row is written
 * under the given id, then the detailed results are written with metadata mapped from the
 * submission request. cacheResults drives both steps, and flatMap starts the results insert only
 * after the summary insert succeeds. Each repository call logs its error with Timber and still
 * passes the error downstream, so a failed summary skips the results insert.
 */
package com.calvevik.one.speed_test_runner.resultsManager

import com.calvevik.android.bdc.data.api.model.request.BDCSubmitMetricsRequest
import com.calvevik.one.core.data.result.TestResultRepository
import com.calvevik.one.core.data.result.model.FinalResults
import com.calvevik.one.core.data.result.model.ResultsMetaData
import com.calvevik.one.speed_test_runner.domain.mapper.metaData.MetaDataMapper
import io.reactivex.Single
import timber.log.Timber

class ResultsManagerImpl(
    private val resultRepository: TestResultRepository,
    private val mapper: MetaDataMapper
) : ResultsManager {

    private fun cacheResult(
        summaryId: String,
        finalResults: FinalResults?,
        resultsMetaData: ResultsMetaData
    ): Single<Boolean> {
        return resultRepository.insertResult(
            summaryId,
            finalResults,
            resultsMetaData
        ).doOnError { Timber.e(it) }
    }

    private fun cacheSummary(
        id: String,
        testId: String?,
        timestamp: String?,
        intendedSubmissionCategory: String?,
        actualSubmissionCategory: String?,
        deviceId: String?,
    ): Single<Boolean> {
        return resultRepository.insertSummary(
            id,
            testId,
            timestamp,
            intendedSubmissionCategory,
            actualSubmissionCategory,
            deviceId
        ).doOnError { Timber.e(it) }
    }

    override fun cacheResults(
        id: String,
        testId: String?,
        intendedSubmissionCategory: String?,
        submissionRequest: BDCSubmitMetricsRequest?,
        results: FinalResults?,
        serverName: String?
    ): Single<Boolean> {
        // Only the first submission is read, and both the timestamp and the device id come from
        // it. A null request, body or submissions list leaves both values null.
        val submission = submissionRequest?.body?.submissions?.get(0)

        return cacheSummary(
            id,
            testId,
            submission?.deviceTimestamp,
            intendedSubmissionCategory,
            submissionRequest?.body?.submissionCategory,
            submission?.deviceId
        ).flatMap {
            // The summary insert's Boolean is ignored here, and the results insert's Boolean
            // becomes the overall result.
            cacheResult(
                id,
                results,
                mapper.map(submissionRequest, serverName)
            )
        }
    }

}
