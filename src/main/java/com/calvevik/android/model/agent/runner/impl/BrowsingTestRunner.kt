/*
 * Runs a web browsing test by reading the target from the descriptor and the URL and timeouts from
 * the properties, then launching one coroutine on its own single-thread executor. That coroutine
 * pauses, reports initialised, waits the descriptor's inter-test delay, reports started and hands
 * the work to the native interactor with this runner as callback target. The interactor's
 * callbacks come back through the overrides at the bottom and are forwarded to the listener.
 * cancel both cancels the coroutine and asks the interactor to terminate.
 */
package com.calvevik.android.model.agent.runner.impl

import com.calvevik.android.BROWSING
import com.calvevik.android.IRunner
import com.calvevik.android.InteractorLifecycleListener
import com.calvevik.android.TestType
import com.calvevik.android.model.ErrorCode
import com.calvevik.android.model.TestTarget
import com.calvevik.android.model.agent.runner.properties.impl.BrowsingTestProperties
import com.calvevik.android.model.domain.WebBrowsingResult
import com.calvevik.android.model.interactor.impl.BrowsingNativeInteractor
import com.calvevik.android.model.runner.TestDescriptor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BrowsingTestRunner(private val nativeInteractor: BrowsingNativeInteractor,
                         override val descriptor: TestDescriptor<BROWSING, WebBrowsingResult>,
                         override val properties: BrowsingTestProperties)
    : IRunner<BROWSING, BrowsingTestProperties, WebBrowsingResult>, InteractorLifecycleListener<WebBrowsingResult> {
    /**
     * Set by execute and read by cancel, which may run on another thread, hence volatile; while
     * still null, cancel only calls terminateTest.
     */
    @Volatile
    private var job: Job? = null

    private fun executeBrowsingTest(
        target: TestTarget = TestTarget.INTERNET, //Internet should be used as a default value
        url: String,
        connectionTimeout: Long,
        transferTimeout: Long
    ) {
        // A new executor per run keeps the whole sequence on one thread; the completion handler
        // shuts it down once the job ends normally, by failure or by cancellation.
        val executor = Executors.newSingleThreadExecutor()
        job = GlobalScope.launch(executor.asCoroutineDispatcher()) {

            // TimeUnit.MILLISECONDS.toMillis returns its argument unchanged, so this is a plain
            // 500 ms pause before the initialised event.
            delay(TimeUnit.MILLISECONDS.toMillis(500))
            listener.onInitialised(BROWSING)

            // Both waits are suspending, so a cancel during either ends the coroutine before
            // onStarted or the interactor call is reached.
            delay(TimeUnit.MILLISECONDS.toMillis(descriptor.interTestDelay))
            listener.onStarted(BROWSING)

            nativeInteractor.execute(
                target,
                url,
                connectionTimeout,
                transferTimeout,
                this@BrowsingTestRunner
            )
        }.also { it.invokeOnCompletion { executor.shutdown() } }
    }

    /**
     * Cancelling the job only acts at suspension points, so terminateTest is also called to ask
     * the interactor to stop a run it has already begun.
     */
    override fun cancel() {
        job?.cancel()
        nativeInteractor.terminateTest()
    }

    override fun execute() {
        executeBrowsingTest(
            target = descriptor.target,
            url = properties.baseUrl,
            connectionTimeout = properties.connectionTimeout,
            transferTimeout = properties.transferTimeout
        )
    }

    override fun onCancelled(type: TestType) {
        listener.onCancelled(type)
    }

    override fun onProgress(type: TestType, value: Double, progress: Double) {
        // The fourth argument is fixed at 1.0 here, where the download runner passes its duration
        // scaled by 1000.
        listener.onProgress(type, value,progress, 1.0)
    }

    override fun onComplete(type: TestType, result: WebBrowsingResult?) {
        listener.onComplete(type, result)
    }

    override fun onError(type: TestType, result: WebBrowsingResult?, errorCode: ErrorCode?) {
        listener.onError(type, result, errorCode)
    }
}
