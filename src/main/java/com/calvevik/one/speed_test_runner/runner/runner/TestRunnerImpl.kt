/*
 * Runs a speed-test session and lets it be stopped. runTests configures the session, stores the
 * agent it gets, then streams the lifecycle events. quitTests cancels that stored agent and
 * forgets it.
 */
package com.calvevik.one.speed_test_runner.runner.runner

import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.android.model.agent.impl.TestAgent
import com.calvevik.one.speed_test_runner.configurator.TestConfigurator
import com.calvevik.one.speed_test_runner.lifecycleManager.TestLifecycleManager
import com.calvevik.one.speed_test_runner.runner.model.BaseTestResultEvent
import com.calvevik.one.speed_test_runner.runner.model.QuitTestEvent

import io.reactivex.Flowable
import io.reactivex.Single

class TestRunnerImpl(
        private val testConfigurator: TestConfigurator,
        private val testLifecycleManager: TestLifecycleManager
) : TestRunner {
    /**
     * Shared between the two methods; holds the agent of the latest configured run, or null.
     */
    var agentInstance : TestAgent? = null

    override fun quitTests(): Single<QuitTestEvent> {
        return Single
                .fromCallable {
                    // Runs only on subscription. With no stored agent nothing is cancelled, yet a
                    // QuitTestEvent is still emitted.
                    agentInstance?.cancel()
                    agentInstance = null
                }
                .map { QuitTestEvent() }
    }

    override fun runTests(submissionCategory: SKSubmissionCategory, scheduledTest: Boolean): Flowable<BaseTestResultEvent> {
        return testConfigurator
                .configure(submissionCategory, scheduledTest)
                .flatMapPublisher {
                    // Stored before the lifecycle stream starts, so a quit during the run can
                    // cancel this agent.
                    agentInstance = it.agent

                    testLifecycleManager
                            .processTestLifecycle(it)
                }
    }
}
