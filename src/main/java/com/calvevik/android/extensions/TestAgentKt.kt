/*
 * A small DSL for wiring a TestAgent's listener from lambdas. listener runs the block on a fresh
 * builder, whose setter functions store callbacks. build then wraps them in an ITestAgent.Listener
 * that forwards each event to the stored lambda. Callbacks left unset keep their no-op defaults,
 * so only the events of interest need handlers. A setter called twice keeps the last lambda.
 */
package com.calvevik.android.extensions

import com.calvevik.android.TestType
import com.calvevik.android.model.ErrorCode
import com.calvevik.android.model.agent.ITestAgent
import com.calvevik.android.model.agent.impl.TestAgent
import com.calvevik.android.model.metric.TestResults
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.android.model.youtube.YouTubeStatusEvent

/**
 * Sets the agent's listener from the callbacks given in [block]; callbacks left out do nothing.
 */
fun TestAgent.listener(block: TestAgentListenerBuilder.() -> Unit) {
    // Each call replaces the agent's whole listener, and handlers from an earlier call are not
    // merged in.
    listener = TestAgentListenerBuilder().apply(block).build()
}

class TestAgentListenerBuilder {
    private var onInitialised: (TestType) -> Unit = {}
    private var onStarted: (TestType) -> Unit = {}
    private var onStreamingProgress: (YouTubeStatusEvent) -> Unit = {}
    private var onProgress: (TestType, Double, Double) -> Unit = { _, _, _ -> }
    private var onComplete: (TestType, IResult?) -> Unit = { _, _ -> }
    private var onError: (TestType, IResult?, ErrorCode?) -> Unit = { _, _, _ -> }
    private var onCancelled: (TestType) -> Unit = {}
    private var onAllComplete: (TestResults?) -> Unit = {}

    fun initialised(block: (TestType) -> Unit) { onInitialised = block }
    fun started(block: (TestType) -> Unit) { onStarted = block }
    fun streamingProgress(block: (YouTubeStatusEvent) -> Unit) { onStreamingProgress = block }
    fun progress(block: (TestType, Double, Double) -> Unit) { onProgress = block }
    fun complete(block: (TestType, IResult?) -> Unit) { onComplete = block }
    fun error(block: (TestType, IResult?, ErrorCode?) -> Unit) { onError = block }
    fun cancelled(block: (TestType) -> Unit) { onCancelled = block }
    fun allComplete(block: (TestResults?) -> Unit) { onAllComplete = block }

    /**
     * The returned object reads the builder's fields each time an event fires, so it calls
     * whatever lambda each field holds at that moment rather than a copy made at build time.
     */
    internal fun build(): ITestAgent.Listener = object : ITestAgent.Listener {
        override fun onInitialised(type: TestType) = onInitialised.invoke(type)
        override fun onStarted(type: TestType) = onStarted.invoke(type)
        // The streaming overload of onProgress goes to the streamingProgress callback, not to the
        // progress one.
        override fun onProgress(event: YouTubeStatusEvent) = onStreamingProgress.invoke(event)
        override fun onProgress(type: TestType, value: Double, progress: Double) = onProgress.invoke(type, value, progress)
        override fun onComplete(type: TestType, result: IResult?) = onComplete.invoke(type, result)
        override fun onError(type: TestType, result: IResult?, errorCode: ErrorCode?) = onError.invoke(type, result, errorCode)
        override fun onCancelled(type: TestType) = onCancelled.invoke(type)
        override fun onAllComplete(results: TestResults?) = onAllComplete.invoke(results)
    }
}
