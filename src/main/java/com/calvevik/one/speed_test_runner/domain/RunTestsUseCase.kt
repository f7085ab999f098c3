/*
 * Runs the speed tests and turns each runner event into a list item for the UI. Download, upload
 * and latency events update the matching item taken from the current list. The final completion
 * event first caches the results and then emits a summary mapped with the Android context.
 */
package com.calvevik.one.speed_test_runner.domain

import android.content.Context
import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.view.adapter.test.model.IgnoredResult
import com.calvevik.one.speed_test_runner.domain.mapper.toUiModel
import com.calvevik.one.speed_test_runner.domain.mapper.testComplete.TestCompleteMapper
import com.calvevik.one.speed_test_runner.resultsManager.ResultsManager
import com.calvevik.one.speed_test_runner.runner.model.AllTestsCompleteEvent
import com.calvevik.one.speed_test_runner.runner.model.BaseTestResultEvent
import com.calvevik.one.speed_test_runner.runner.model.DownloadTestResultEvent
import com.calvevik.one.speed_test_runner.runner.model.LatencyTestResultEvent
import com.calvevik.one.speed_test_runner.runner.model.UploadTestResultEvent
import com.calvevik.one.speed_test_runner.runner.runner.TestRunner
import io.reactivex.Flowable

class RunTestsUseCase(
    private val context: Context,
    private val runner: TestRunner,
    private val resultsManager: ResultsManager,
    private val testCompleteMapper: TestCompleteMapper,
) {

    /**
     * The tests list is the current set of items that partial results are merged into;
     * scheduledTest and submissionCategory go straight to the runner, and the category's tag is
     * also used when caching.
     */
    operator fun invoke(
        tests: List<RecyclerItem>?,
        submissionCategory: SKSubmissionCategory,
        scheduledTest: Boolean,
    ): Flowable<RecyclerItem?> {
        return runner.runTests(
            submissionCategory,
            scheduledTest,
        ).flatMap {
            when (it) {
                is DownloadTestResultEvent -> {
                    // Without a list there is no item to update, so an IgnoredResult placeholder
                    // is emitted in its place.
                    if (tests != null) {
                        Flowable.just(it.toUiModel(tests))
                    } else {
                        Flowable.just(IgnoredResult())
                    }
                }
                is UploadTestResultEvent -> {
                    if (tests != null) {
                        Flowable.just(it.toUiModel(tests))
                    } else {
                        Flowable.just(IgnoredResult())
                    }
                }
                is LatencyTestResultEvent -> {
                    if (tests != null) {
                        Flowable.just(it.toUiModel(tests))
                    } else {
                        Flowable.just(IgnoredResult())
                    }
                }
                is AllTestsCompleteEvent -> {
                    // The summary is emitted only after the cache call succeeds; its returned
                    // value is not used, and the mapper works from the completion event itself.
                    resultsManager.cacheResults(
                        it.id,
                        it.testId,
                        submissionCategory.tag,
                        it.submission,
                        it.finalResults,
                        it.serverName
                    ).flatMapPublisher { mappedComplete ->
                        Flowable.just(
                            testCompleteMapper.map(
                                it,
                                context
                            )
                        )
                    }
                }
                else -> Flowable.error(RuntimeException("Cannot map $it to UI object"))
            }
        }
    }
}
