/*
 * Same signature as ContactDetailsProvider: it takes an agent and a category and yields a
 * TestAgent through a Single.
 */
package com.calvevik.one.speed_test_runner.testConditions

import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.android.model.agent.impl.TestAgent
import io.reactivex.Single

interface TestConditionsProvider {
    fun provide(agent: TestAgent, submissionCategory: SKSubmissionCategory): Single<TestAgent>
}
