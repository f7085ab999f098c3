/*
 * Runs an HTTP download speed test through a native interactor, following the same launch sequence
 * as the browsing runner: a 500 ms pause, initialised, the inter-test delay, started, then the
 * interactor call with this runner as callback target. Unlike the browsing runner, an exception
 * from that call is caught and reported as an error. Progress events carry the configured duration
 * scaled by 1000. cancel stops the coroutine and asks the interactor to terminate.
 */
package com.calvevik.android.model.agent.runner.impl

import com.calvevik.android.DOWNLOAD
import com.calvevik.android.IRunner
import com.calvevik.android.TestType
import com.calvevik.android.model.ErrorCode
import com.calvevik.android.model.TestTarget
import com.calvevik.android.model.agent.runner.HttpNativeRunner
import com.calvevik.android.model.agent.runner.properties.IHttpTestProperties
import com.calvevik.android.model.domain.HttpResult
import com.calvevik.android.model.interactor.IHttpNativeInteractor
import com.calvevik.android.model.runner.TestDescriptor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DownloadTestRunner(private val nativeInteractor: IHttpNativeInteractor,
                                  override val descriptor: TestDescriptor<DOWNLOAD, HttpResult>,
                                  override val properties: IHttpTestProperties)
    : HttpNativeRunner<DOWNLOAD, IHttpTestProperties, HttpResult> {
    /**
     * Volatile so a cancel from another thread sees the job that execute stored.
     */
    @Volatile
    private var job: Job? = null

    private fun executeDownloadTest(
        target: TestTarget,
        host: String,
        port: String,
        duration: String,
        numConcurrentConnections: Int,
        maximumTransferSize: Int,
        binarySubdirectory: String,
        binarySize: Int,
        updateIntervalSecs: Float
    ) {
        // One executor per run; the completion handler below shuts it down however the job ends.
        val executor = Executors.newSingleThreadExecutor()
        job = GlobalScope.launch(executor.asCoroutineDispatcher()) {

            delay(TimeUnit.MILLISECONDS.toMillis(500))
            listener.onInitialised(DOWNLOAD)

            delay(TimeUnit.MILLISECONDS.toMillis(descriptor.interTestDelay))
            listener.onStarted(DOWNLOAD)

            // Any Exception thrown here is turned into an error event with neither result nor
            // error code, so the coroutine still completes and the executor is shut down.
            try {
                // The interactor takes the update interval right after the connection count, ahead
                // of transfer size, unlike this method's own parameter order.
                nativeInteractor.executeDownloadSpeedTest(
                    target,
                    host,
                    port,
                    duration,
                    numConcurrentConnections,
                    updateIntervalSecs,
                    maximumTransferSize,
                    binarySubdirectory,
                    binarySize,
                    this@DownloadTestRunner
                )
            } catch (e: Exception) {
                onError(DOWNLOAD, null, null)
            }
        }.also { it.invokeOnCompletion { executor.shutdown() } }
    }

    /**
     * The qualified super call picks the implementation inherited through HttpNativeRunner.
     */
    override val listener: IRunner.Listener<HttpResult>
        get() = super<HttpNativeRunner>.listener

    override fun cancel() {
        job?.cancel()
        nativeInteractor.terminateTest()
    }

    override fun execute() {
        "Object Hashcode  -> $this"
        // A null host is passed as an empty string, and the Double update interval is narrowed to
        // Float for the interactor.
        executeDownloadTest(
            target = descriptor.target,
            host = properties.host ?: "",
            port = properties.port,
            duration = properties.duration,
            numConcurrentConnections = properties.numConcurrentConnections,
            maximumTransferSize = properties.maximumTransferSize,
            binarySubdirectory = properties.binarySubdirectory,
            binarySize = properties.binarySize,
            updateIntervalSecs = properties.updateInterval.toFloat()
        )
    }

    /**
     * These callbacks are invoked by the interactor and pass events to the listener unchanged,
     * except progress, which adds a scale.
     */
    override fun onCancelled(type: TestType) {
        listener.onCancelled(type)
    }

    override fun onProgress(type: TestType, value: Double, progress: Double) {
        listener.onProgress(
            type,
            value,
            progress,
            properties.duration.toDouble() * 1000
        )
    }

    override fun onComplete(type: TestType, result: HttpResult?) {
        listener.onComplete(type, result)
    }

    override fun onError(type: TestType, result: HttpResult?, errorCode: ErrorCode?) {
        listener.onError(type, result, errorCode)
    }
}
