/*
 * Runs one streaming test on a dedicated single-thread executor. It waits half a second and
 * reports initialised, waits the descriptor's inter-test delay and reports started, then calls the
 * native interactor. The call passes this runner as the lifecycle listener and passes a watchdog
 * job. Every interactor callback is forwarded to the runner's own listener; progress calls also
 * receive the scaled maximum time. The executor is shut down once the launched coroutine
 * completes.
 */
package com.calvevik.android.model.agent.runner.impl

import com.calvevik.android.IRunner
import com.calvevik.android.InteractorLifecycleListener
import com.calvevik.android.STREAMING
import com.calvevik.android.TestType
import com.calvevik.android.model.ErrorCode
import com.calvevik.android.model.agent.runner.properties.impl.StreamingTestProperties
import com.calvevik.android.model.domain.YouTubeResult
import com.calvevik.android.model.interactor.impl.YoutubeNativeInteractor
import com.calvevik.android.model.runner.TestDescriptor
import com.calvevik.android.model.youtube.YouTubeStatusEvent
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs the streaming test. A watchdog cancels the test when it has not concluded within
 * maxSecToConclusion seconds; the interactor cancels the watchdog when the native call returns.
 */
class YouTubeTestRunner(
    private val nativeInteractor: YoutubeNativeInteractor,
    override val descriptor: TestDescriptor<STREAMING, YouTubeResult>,
    override val properties: StreamingTestProperties
) : IRunner<STREAMING, StreamingTestProperties, YouTubeResult>, InteractorLifecycleListener<YouTubeResult> {

    override fun execute() {
        // A new single-thread executor for each call, so the steps of one test run in order on one
        // thread; it is released in invokeOnCompletion below.
        val executor = Executors.newSingleThreadExecutor()
        GlobalScope.launch(executor.asCoroutineDispatcher()) {
            // toMillis on a MILLISECONDS unit returns its argument unchanged, so this is a fixed
            // 500 ms wait.
            delay(TimeUnit.MILLISECONDS.toMillis(500))
            listener.onInitialised(STREAMING)

            // interTestDelay is taken as milliseconds, since the same identity conversion is
            // applied.
            delay(TimeUnit.MILLISECONDS.toMillis(descriptor.interTestDelay))
            listener.onStarted(STREAMING)

            // GlobalScope.launch makes the watchdog independent of the outer coroutine, so it runs
            // on the default dispatcher. It keeps counting after the outer coroutine finishes and
            // the executor is shut down; only an explicit cancel stops it.
            val timeoutJob = GlobalScope.launch {
                // A maxSecToConclusion of 30, for example, becomes 30000 ms before the test is
                // terminated.
                delay(TimeUnit.SECONDS.toMillis(properties.maxSecToConclusion.toLong()))
                nativeInteractor.terminateTest()
                // The timeout is reported with neither a result nor an error code.
                onError(STREAMING, null, null)
            }

            try {
                nativeInteractor.executeStreamingTest(
                    descriptor.target,
                    properties.videoUrl,
                    properties.maxTime,
                    properties.range,
                    properties.maxSecToConclusion,
                    properties.maxBitrate(),
                    this@YouTubeTestRunner,
                    timeoutJob,
                    properties.useLabMode
                )
            } catch (e: Exception) {
                // Cancelling first stops the watchdog from terminating the test and reporting a
                // second error later.
                timeoutJob.cancel()
                onError(STREAMING, null, null)
            }
        }.invokeOnCompletion { executor.shutdown() }
    }

    override fun cancel() {
        nativeInteractor.terminateTest()
    }

    override fun onProgress(type: TestType, value: Double, progress: Double) {
        // The last argument is maxTime multiplied by 1000, so a maxTime of 10 is passed as
        // 10000.0.
        listener.onProgress(type, value, progress, properties.maxTime.toDouble() * 1000)
    }

    override fun onProgress(event: YouTubeStatusEvent) {
        listener.onProgress(event)
    }

    override fun onComplete(type: TestType, result: YouTubeResult?) {
        listener.onComplete(type, result)
    }

    override fun onError(type: TestType, result: YouTubeResult?, errorCode: ErrorCode?) {
        listener.onError(type, result, errorCode)
    }

    override fun onCancelled(type: TestType) {
        listener.onCancelled(type)
    }
}
