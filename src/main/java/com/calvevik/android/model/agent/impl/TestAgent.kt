/*
 * Drives the tests one by one. execute takes the next runner from the schema queue. Each runner's
 * completion or error callback records the result, forwards it and calls execute again, so the
 * chain advances itself. When the queue is empty, finish stops the run and submits the results on
 * an IO coroutine, then reports them to onAllComplete on the main thread.
 */
package com.calvevik.android.model.agent.impl

import com.calvevik.android.SKSdk
import com.calvevik.android.TestType
import com.calvevik.android.model.ErrorCode
import com.calvevik.android.model.agent.BaseTestAgent
import com.calvevik.android.model.metric.result.IResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The agent the app uses: runs the schema's tests in order, [interTestDelay] ms apart, records each
 * result and, when the last test has ended, submits the results (tagged [dataTag]) and reports
 * them through onAllComplete. With terminateOnError, an error ends the run there.
 */
class TestAgent(
    private val skSdk: SKSdk,
    private val interTestDelay: Long,
    private val dataTag: String?,
    terminateOnError: Boolean,
    supportsFailOver: Boolean,
) : BaseTestAgent(skSdk, terminateOnError, supportsFailOver, false) {

    override fun determineInterTestDelay(testType: TestType): Long = interTestDelay

    /**
     * Returns without doing anything once isRunning is false, so a callback arriving after finish
     * does not start another test.
     */
    override fun execute() {
        if (!isRunning) return
        val next = schema.poll()
        currentTest = next
        if (next == null) {
            finish()
        } else {
            next.execute()
        }
    }

    override fun onComplete(type: TestType, result: IResult?) {
        appendResult(type, result)
        listener?.onComplete(type, result)
        execute()
    }

    override fun onError(type: TestType, result: IResult?, errorCode: ErrorCode?) {
        appendResult(type, result)
        listener?.onError(type, result, errorCode)
        // Clearing the queue makes the next execute call find it empty and go straight to finish,
        // so the results gathered so far are still submitted.
        if (terminateOnError) schema.clear()
        execute()
    }

    override fun onCancelled(type: TestType) {
        currentTest = null
        listener?.onCancelled(type)
    }

    /**
     * The running test is captured first and cancelled last, after the queue is cleared. If it
     * then reports completion, execute finds an empty queue and starts no further test.
     */
    override fun cancel() {
        val running = currentTest
        super.cancel()
        schema.clear()
        running?.cancel()
    }

    private fun finish() {
        isRunning = false
        currentTest = null
        subscriptions?.dispose()
        // Removing the observer is posted to the main thread, while submitMetrics starts at once
        // without waiting for that removal.
        GlobalScope.launch(Dispatchers.Main) { locationDelegate?.removeObserver(locationObserver) }
        submitMetrics()
    }

    override fun submitMetrics() {
        GlobalScope.launch(Dispatchers.IO) {
            val submitted = skSdk.cacheManager.submit(
                testResults = results,
                dataTag = dataTag ?: "",
                contactDetails = contactDetails,
                testConditions = testConditions,
                scheduledTest = scheduledTest,
                submissionCategory = submissionCategory,
                schemaVersion = schemaVersion,
                redactions = redactions,
            )
            withContext(Dispatchers.Main) {
                listener?.onAllComplete(submitted)
            }
        }
    }
}
