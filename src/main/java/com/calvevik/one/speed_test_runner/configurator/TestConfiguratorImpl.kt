/*
 * Produces the TestConfig for a speed test run. It creates and initialises a TestAgent, lets the
 * contact-details provider and then the test-condition provider enrich it in turn, and then sets
 * the submission category, schema, requirements, redactions, schema version and scheduled flag on
 * it. The resulting agent is paired with the server from the same schema build. Any failure along
 * the chain is logged and passed on to the subscriber.
 */
package com.calvevik.one.speed_test_runner.configurator

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calvevik.android.SKSdk
import com.calvevik.android.model.SKSchemaVersion
import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.android.model.agent.impl.TestAgent
import com.calvevik.one.speed_test_runner.configurator.model.TestConfig
import com.calvevik.one.speed_test_runner.contactDetails.ContactDetailsProvider
import com.calvevik.one.speed_test_runner.redactions.TestRedactionsBuilder
import com.calvevik.one.speed_test_runner.requirements.TestRequirementsBuilder
import com.calvevik.one.speed_test_runner.schemaBuilder.SchemaBuilder
import com.calvevik.one.speed_test_runner.testConditions.TestConditionsProvider
import logging.AppLogger
import io.reactivex.Single
import io.reactivex.SingleEmitter

class TestConfiguratorImpl(
    private val sdk: SKSdk,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val schemaBuilder: SchemaBuilder,
    private val requirementsBuilder: TestRequirementsBuilder,
    private val redactionsBuilder: TestRedactionsBuilder,
    private val contactDetailsProvider: ContactDetailsProvider,
    private val testConditionsProvider: TestConditionsProvider
) : TestConfigurator {

    /**
     * The steps run strictly in sequence, because each provider receives the agent emitted by the
     * step before it.
     */
    override fun configure(
        submissionCategory: SKSubmissionCategory,
        scheduledTest: Boolean
    ): Single<TestConfig> = createAgent()
        .flatMap { agent -> contactDetailsProvider.provide(agent, submissionCategory) }
        .flatMap { agent -> testConditionsProvider.provide(agent, submissionCategory) }
        .map { agent -> configureAgent(agent, submissionCategory, scheduledTest) }
        .doOnError { AppLogger.e(it) }

    private fun configureAgent(
        agent: TestAgent,
        submissionCategory: SKSubmissionCategory,
        isScheduledTest: Boolean
    ): TestConfig {
        // Built once, so that the schema set on the agent and the returned server come from the
        // same build result.
        val schemaData = schemaBuilder.build()
        return TestConfig(
            agent = agent.apply {
                setSubmissionCategory(submissionCategory)
                setSchema(schemaData.schema)
                setRequirements(requirementsBuilder.build())
                setRedactions(redactionsBuilder.build())
                setSchemaVersion(SKSchemaVersion.V2)
                scheduledTest = isScheduledTest
            },
            server = schemaData.server
        )
    }

    /**
     * Nothing is created until subscription, and exceptions from the remote-config read or from
     * initialise become an error signal instead of being thrown to the caller.
     */
    private fun createAgent(): Single<TestAgent> = Single.create { emitter: SingleEmitter<TestAgent> ->
        try {
            // Remote-config flag, read again on each subscription and passed as the agent's last
            // constructor argument.
            val enableServerFailoverForConnectionIssues =
                firebaseRemoteConfig.getBoolean("executor_supports_failover")

            emitter.onSuccess(
                TestAgent(
                    sdk, 500, "BDC",
                    false,
                    enableServerFailoverForConnectionIssues
                )
                    .apply { initialise() })
        } catch (exception: Exception) {
            emitter.onError(exception)
        }
    }
}
