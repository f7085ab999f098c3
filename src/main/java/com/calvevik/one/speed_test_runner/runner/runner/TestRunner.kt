/*
 * Starts tests for a submission category, scheduled or not, and streams their result events as a
 * Flowable. It quits them through a Single that emits a QuitTestEvent.
 */
package com.calvevik.one.speed_test_runner.runner.runner

import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.one.speed_test_runner.runner.model.BaseTestResultEvent
import com.calvevik.one.speed_test_runner.runner.model.QuitTestEvent
import io.reactivex.Flowable
import io.reactivex.Single

interface TestRunner {
    fun runTests(submissionCategory: SKSubmissionCategory, scheduledTest: Boolean): Flowable<BaseTestResultEvent>

    fun quitTests(): Single<QuitTestEvent>
}
