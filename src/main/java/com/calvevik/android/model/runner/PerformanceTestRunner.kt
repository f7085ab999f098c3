/*
 * Runs one latency test on a background coroutine and passes the native interactor's callbacks on
 * to listener. execute unwraps every property with !!, so a null setting throws before any job
 * starts. The job waits 500 ms, reports initialised, waits the descriptor's inter-test delay,
 * reports started, and then hands this runner to the interactor as its callback target. cancel
 * stops both the job and the native test.
 */
package com.calvevik.android.model.runner

import com.calvevik.android.IRunner
import com.calvevik.android.InteractorLifecycleListener
import com.calvevik.android.LATENCY
import com.calvevik.android.TestType
import com.calvevik.android.model.ErrorCode
import com.calvevik.android.model.TestTarget
import com.calvevik.android.model.domain.LatencyResult
import com.calvevik.android.model.interactor.impl.JitterNativeInteractor

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PerformanceTestRunner(
    private val nativeInteractor: JitterNativeInteractor,
    override val descriptor: TestDescriptor<LATENCY, LatencyResult>,
    override val properties: ILatencyTestProperties
) :
    IRunner<LATENCY, ILatencyTestProperties, LatencyResult>,
    InteractorLifecycleListener<LatencyResult> {

    /**
     * Set when a run is launched and read by cancel, which may be called from another thread.
     */
    @Volatile
    private var job: Job? = null

    private fun executeLatencyTest(
        target: TestTarget, host: String,
        port: String,
        packetCount: String,
        packetInterval: String,
        percentile: Int,
        pingIntervalMicroSecs: Int,
        updateIntervalSecs: Float,
    ) {
        // A new thread for each run; the completion handler below shuts it down once the job ends,
        // whether it finished, failed or was cancelled.
        val executor = Executors.newSingleThreadExecutor()

        job = GlobalScope.launch(executor.asCoroutineDispatcher()) {

            delay(TimeUnit.MILLISECONDS.toMillis(500L))
            listener.onInitialised(LATENCY)

            delay(TimeUnit.MILLISECONDS.toMillis(descriptor.interTestDelay))
            listener.onStarted(LATENCY)

            try {
                nativeInteractor.executePerformanceTest(
                    target,
                    host,
                    port,
                    packetCount,
                    packetInterval,
                    percentile,
                    pingIntervalMicroSecs,
                    updateIntervalSecs,
                    this@PerformanceTestRunner
                )
            } catch (e: Exception) {
                // Any exception from the native call is reported as a latency error with no result
                // and no code.
                onError(LATENCY, null, null)
            }
        }.also { it.invokeOnCompletion { executor.shutdown() } }
    }

    override fun cancel() {
        job?.cancel()
        // Cancelling a coroutine does not interrupt a native call that is already running, so the
        // interactor is told to stop as well.
        nativeInteractor.terminateTest()
    }

    override fun execute() {
        "Object Hashcode  -> $this"

        executeLatencyTest(
            target = descriptor.target,
            host = properties.host!!,
            port = properties.port!!,
            packetCount = properties.packetCount!!,
            packetInterval = properties.packetInterval!!,
            percentile = properties.percentile!!,
            pingIntervalMicroSecs = properties.pingIntervalMicroSecs!!,
            updateIntervalSecs = properties.updateInterval!!
        )
    }

    override fun onCancelled(type: TestType) {
        listener.onCancelled(type)
    }

    override fun onComplete(type: TestType, result: LatencyResult?) {
        listener.onComplete(type, result)
    }

    override fun onError(type: TestType, result: LatencyResult?, errorCode: ErrorCode?) {
        listener.onError(type, result, errorCode)
    }

    override fun onProgress(type: TestType, value: Double, progress: Double) {

        val numberOfPackets = properties.packetCount!!.toInt()
        val packetInterval = properties.packetInterval!!.toInt()

        // With 100 packets and an interval of 20, 100 * 20 = 2000 is computed in Int and then
        // divided by 1000.0, giving 2.0.
        val updateIntervalReal = numberOfPackets * packetInterval / 1000.toDouble()

        listener.onProgress(type, value, progress, updateIntervalReal)
    }
}
