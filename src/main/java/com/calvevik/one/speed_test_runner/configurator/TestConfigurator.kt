/*
 * Builds a TestConfig for a submission category and for whether the test was scheduled, delivered
 * as a Single.
 */
package com.calvevik.one.speed_test_runner.configurator

import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.one.speed_test_runner.configurator.model.TestConfig
import io.reactivex.Single

interface TestConfigurator {
    fun configure(submissionCategory: SKSubmissionCategory, scheduledTest: Boolean): Single<TestConfig>
}
