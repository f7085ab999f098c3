/*
 * Runs one trigger test on a single-thread executor created for each execute call. After a fixed
 * 500 ms it reports initialised, waits the descriptor's inter-test delay, reports started, then
 * hands itself to the WebSocketClient as the callback target. Client callbacks go straight on to
 * the listener, and progress also carries the configured duration in milliseconds. The executor
 * shuts down when the job ends, whether it completes, fails or is cancelled.
 */
package com.calvevik.android.model.agent.runner.impl

import com.calvevik.android.IRunner
import com.calvevik.android.InteractorLifecycleListener
import com.calvevik.android.TestType
import com.calvevik.android.WhiteboxParameters
import com.calvevik.android.model.ErrorCode
import com.calvevik.android.model.client.WebSocketClient
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.android.model.runner.TTProperties
import com.calvevik.android.model.runner.TestDescriptor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs one trigger test (download, upload or jitter, by the descriptor's type) through a
 * WebSocketClient and forwards its callbacks to the runner's listener.
 */
class TTTestRunner(
    override val descriptor: TestDescriptor<TestType, IResult>,
    override val properties: TTProperties,
) : IRunner<TestType, TTProperties, IResult>, InteractorLifecycleListener<IResult> {

    /**
     * One client per runner, built from the descriptor's type and the token and unit id in the
     * properties.
     */
    private val client = WebSocketClient(descriptor.type, properties.token, properties.unitId)
    @Volatile
    private var job: Job? = null

    override fun execute() {
        val executor = Executors.newSingleThreadExecutor()
        job = GlobalScope.launch(executor.asCoroutineDispatcher()) {
            delay(TimeUnit.MILLISECONDS.toMillis(500))
            listener.onInitialised(testType)

            delay(TimeUnit.MILLISECONDS.toMillis(descriptor.interTestDelay))
            listener.onStarted(testType)

            try {
                client.execute(descriptor.target, this@TTTestRunner)
            } catch (e: Exception) {
                // Any exception from the client is reported as an error with no result and no
                // error code.
                onError(testType, null, null)
            }
        }.also { it.invokeOnCompletion { executor.shutdown() } }
    }

    /**
     * onCancelled is reported at once, without waiting for the job or the client to stop.
     */
    override fun cancel() {
        job?.cancel()
        client.cancel()
        onCancelled(testType)
    }

    override fun onProgress(type: TestType, value: Double, progress: Double) {
        // A type with no entry in WhiteboxParameters.duration gives 0.0, and a duration of 10
        // gives 10000.0.
        listener.onProgress(type, value, progress, (WhiteboxParameters.duration[type] ?: 0) * 1000.0)
    }

    override fun onComplete(type: TestType, result: IResult?) {
        listener.onComplete(type, result)
    }

    override fun onError(type: TestType, result: IResult?, errorCode: ErrorCode?) {
        listener.onError(type, result, errorCode)
    }

    override fun onCancelled(type: TestType) {
        listener.onCancelled(type)
    }
}
