/*
 * Collects what a runner reports and waits for the run to end. RunnerEvents is the runner's
 * listener. Progress values and status events go into thread-safe lists. The first complete, error
 * or cancel callback records the result, the error code and an outcome string, then releases a
 * one-shot latch. runOnce builds a runner from a factory with a zero delay, starts it and blocks
 * on that latch. awaitOnMain instead polls a condition while running the Robolectric main looper,
 * for work that is posted there.
 */
package com.calvevik.android

import android.os.Looper
import com.calvevik.android.model.ErrorCode
import com.calvevik.android.model.agent.runner.properties.ITestProperties
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.android.model.runner.TestDescriptor
import com.calvevik.android.model.youtube.YouTubeStatusEvent
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** What a runner reported to the listener the agent would be: progress, then one end. */
class RunnerEvents : IRunner.Listener<IResult> {
    private val ended = CountDownLatch(1)
    val progress = CopyOnWriteArrayList<Double>()
    val statusEvents = CopyOnWriteArrayList<YouTubeStatusEvent>()
    @Volatile var result: IResult? = null
    @Volatile var errorCode: ErrorCode? = null
    @Volatile var outcome: String? = null

    override fun onInitialised(type: TestType) {}
    override fun onStarted(type: TestType) {}
    override fun onProgress(event: YouTubeStatusEvent) { statusEvents.add(event) }
    override fun onProgress(type: TestType, value: Double, progress: Double, duration: Double) { this.progress.add(value) }
    override fun onComplete(type: TestType, result: IResult?) = end("complete", result, null)
    override fun onError(type: TestType, result: IResult?, errorCode: ErrorCode?) = end("error", result, errorCode)
    override fun onCancelled(type: TestType) = end("cancelled", null, null)

    private fun end(how: String, result: IResult?, code: ErrorCode?) {
        // Only the first end counts. A later callback, such as an error after a cancel, is
        // ignored, so outcome keeps its first value and the latch counts down once.
        if (outcome != null) return
        this.result = result
        errorCode = code
        outcome = how
        ended.countDown()
    }

    fun await(seconds: Long): RunnerEvents {
        assertTrue("no end within $seconds s", ended.await(seconds, TimeUnit.SECONDS))
        return this
    }
}

/** Creates the factory's runner as an agent does (no inter-test delay), runs it and waits for its end. */
fun IRunnerFactory<TestType, ITestProperties, IResult>.runOnce(seconds: Long): RunnerEvents {
    val events = RunnerEvents()
    create(TestDescriptor(events, testTarget, testType, 0L)).execute()
    return events.await(seconds)
}

/** Waits for [done] while running the main looper, where the SDK posts its Main-dispatcher work. */
fun awaitOnMain(millis: Long, done: () -> Boolean) {
    val until = System.currentTimeMillis() + millis
    while (!done()) {
        assertTrue("condition not met within $millis ms", System.currentTimeMillis() < until)
        // Each pass runs the tasks queued on the main looper so posted work can advance, and the
        // 20 ms sleep gives background threads time to report.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
