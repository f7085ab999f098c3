/*
 * Contract of an agent that runs a schema of test runners in turn and reports progress to a
 * Listener. A caller sets the schema and the submission settings (contact details, redactions,
 * requirements, schema version, category and test conditions), then drives the run with
 * initialise, start and cancel. As an IRunner.Listener, the agent receives each runner's events
 * itself. Results are held in results, and a ContinuousTestCacheListener hears of cached results.
 */
package com.calvevik.android.model.agent

import com.calvevik.android.IRunner
import com.calvevik.android.IRunnerFactory
import com.calvevik.android.TestType
import com.calvevik.android.model.ErrorCode
import com.calvevik.android.model.SKSchemaVersion
import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.android.model.SkTestConditions
import com.calvevik.android.model.agent.runner.properties.ITestProperties
import com.calvevik.android.model.metric.TestResults
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.android.model.redaction.SKRedactions
import com.calvevik.android.model.requirement.SKRequirement
import com.calvevik.android.model.youtube.YouTubeStatusEvent

/**
 * Runs a schema of tests one after the other and reports to its [listener]; it is the listener of
 * every runner it creates.
 */
interface ITestAgent : IRunner.Listener<IResult> {
    /**
     * In TestAgent, true makes an error clear the remaining tests, so the run ends after the
     * failing one.
     */
    var terminateOnError: Boolean
    var supportsFailOver: Boolean
    var scheduledTest: Boolean
    var continuousTestCacheListener: ContinuousTestCacheListener?
    var listener: Listener?
    var results: TestResults

    fun initialise()
    fun start()
    fun cancel()

    fun setContactDetails(name: String?, email: String?, phone: String?)
    fun setRedactions(redactions: SKRedactions)
    fun setRequirements(requirements: Map<SKSubmissionCategory, List<SKRequirement>>)
    fun setSchema(input: List<IRunnerFactory<TestType, ITestProperties, IResult>>)
    fun setSchemaVersion(schemaVersion: SKSchemaVersion)
    fun setSubmissionCategory(submissionCategory: SKSubmissionCategory)
    fun setTestConditions(conditions: SkTestConditions)

    interface Listener {
        fun onInitialised(type: TestType)
        fun onStarted(type: TestType)
        fun onProgress(event: YouTubeStatusEvent)
        fun onProgress(type: TestType, value: Double, progress: Double)
        fun onComplete(type: TestType, result: IResult?)
        fun onError(type: TestType, result: IResult?, errorCode: ErrorCode?)
        fun onCancelled(type: TestType)
        // TestAgent calls this after the last test, on the main thread, with what the submission
        // returned, which may be null.
        fun onAllComplete(results: TestResults?)
    }

    /**
     * Told of each result a continuous run keeps in the cache.
     */
    interface ContinuousTestCacheListener {
        fun onResultCached(results: TestResults)
    }
}
