/*
 * Gives callers Rx access to stored test summaries and results, with each stream subscribing on
 * the IO scheduler so database work leaves the calling thread. Errors are logged with Timber and
 * still passed on to subscribers. Each service is taken from its Provider when a method is called,
 * not at construction. A result row is written apart from its summary and is linked to it by the
 * summary id.
 */
package com.calvevik.one.core.data.result

import com.calvevik.one.core.data.result.cache.result.ResultDbService
import com.calvevik.one.core.data.result.cache.result.ResultEntity
import com.calvevik.one.core.data.result.cache.summary.ResultSummaryDbService
import com.calvevik.one.core.data.result.cache.summary.ResultSummaryEntity
import com.calvevik.one.core.data.result.cache.summary.SummaryAndResult
import com.calvevik.one.core.data.result.model.FinalResults
import com.calvevik.one.core.data.result.model.ResultsMetaData
import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider

import timber.log.Timber

import io.reactivex.Maybe
import io.reactivex.Single

import javax.inject.Provider

class TestResultRepository(
    private val resultSummaryDbService: Provider<ResultSummaryDbService>,
    private val resultDbService: Provider<ResultDbService>,
    private val schedulers: SchedulersProvider
) {

    fun updateTestId(id: String, testId: String): Single<Boolean> =
        resultSummaryDbService.get().updateTestId(id, testId)
            .subscribeOn(schedulers.io())
            .doOnError { Timber.e(it) }

    /**
     * Built anew on every read; when the query finds nothing, the Maybe becomes a Single that
     * emits an empty string instead of completing without a value.
     */
    val firstResultSummaryTimestamp: Single<String> get() =
        resultSummaryDbService.get().selectFirstResultTimestamp()
            .toSingle("")
            .subscribeOn(schedulers.io())
            .doOnError { Timber.e(it) }

    fun getResultDetails(summaryId: String): Single<SummaryAndResult> =
        resultSummaryDbService.get().selectSummaryAndResult(summaryId)
            .subscribeOn(schedulers.io())
            .doOnError { Timber.e(it) }

    fun resultsExist(): Single<Boolean> =
        resultSummaryDbService.get().exists()
            .subscribeOn(schedulers.io())
            .doOnError { Timber.e(it) }

    /**
     * An empty query result becomes an empty list, so subscribers get onSuccess with no items
     * rather than bare completion.
     */
    fun getSummaries(submissionCategories: List<String>): Maybe<List<ResultSummaryEntity>> =
        resultSummaryDbService.get().select(submissionCategories)
            .defaultIfEmpty(emptyList())
            .subscribeOn(schedulers.io())
            .doOnError { Timber.e(it) }

    /**
     * Both bounds are passed through as given, including null, and their meaning is left to
     * selectDeviceIds.
     */
    fun getDeviceIds(from: String?, until: String?): Single<List<String>> =
        resultSummaryDbService.get().selectDeviceIds(from, until)
            .subscribeOn(schedulers.io())
            .doOnError { Timber.e(it) }

    /**
     * Only id is required; the other fields may be null and are stored as given through
     * ResultSummaryEntity.create.
     */
    fun insertSummary(
        id: String,
        testId: String?,
        timestamp: String?,
        intendedSKSubmissionCategory: String?,
        actualSubmissionCategory: String?,
        deviceId: String?
    ): Single<Boolean> =
        resultSummaryDbService.get().insert(
            ResultSummaryEntity.create(
                id,
                testId,
                timestamp,
                intendedSKSubmissionCategory,
                actualSubmissionCategory,
                deviceId
            )
        )
            .subscribeOn(schedulers.io())
            .doOnError { Timber.e(it) }

    /**
     * Named arguments tie each value to its parameter in ResultEntity.create; either model may be
     * null, which leaves the columns it feeds empty.
     */
    fun insertResult(
        summaryId: String,
        finalResults: FinalResults?,
        resultsMetaData: ResultsMetaData?
    ): Single<Boolean> =
        resultDbService.get().insert(
            ResultEntity.create(
                summaryId = summaryId,
                finalResults = finalResults,
                resultsMetaData = resultsMetaData
            )
        )
            .subscribeOn(schedulers.io())
            .doOnError { Timber.e(it) }
}
