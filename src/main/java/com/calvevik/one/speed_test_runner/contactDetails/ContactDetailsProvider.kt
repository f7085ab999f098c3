/*
 * Yields a TestAgent through a Single for a given agent and submission category;
 * TestConditionsProvider has the same shape.
 */
package com.calvevik.one.speed_test_runner.contactDetails

import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.android.model.agent.impl.TestAgent
import io.reactivex.Single

interface ContactDetailsProvider {
    fun provide(agent: TestAgent, submissionCategory: SKSubmissionCategory): Single<TestAgent>
}
