package com.calvevik.android

import com.calvevik.android.model.ErrorCode
import com.calvevik.android.model.agent.ITestAgent
import com.calvevik.android.model.agent.impl.TestAgent
import com.calvevik.android.model.metric.TestResults
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.android.model.youtube.YouTubeStatusEvent
import com.calvevik.stub.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The SDK's own start (device registration) and its result cache against the stand-in ingestion API. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SKSdkTest {

    private val server = StandInServer.start()

    /**
     * Builds the SDK with panel id 7 and returns only after the store reports that installation is
     * complete.
     */
    private fun registeredSdk(): SKSdk {
        val sdk = SKSdk(RuntimeEnvironment.getApplication(), 7)
        awaitOnMain(10_000) { sdk.store.installationComplete() }
        return sdk
    }

    @Test
    fun bootstrapRegistersTheDeviceAndStoresTheAgentId() {
        val sdk = registeredSdk()

        val uuid = sdk.store.uniqueIdentifier()!!
        // single fails if zero or several registrations carry this device's unique id.
        val registration = server.registrations.single { it.get("unique_id").asString == uuid }
        // The panel id sent must be the 7 passed to the constructor.
        assertEquals(7, registration.get("panel_id").asInt)
        // The stand-in names the agent after the UUID it was sent.
        assertTrue(sdk.store.agentIdentifier()!!.endsWith("-" + uuid.take(8)))
    }

    @Test
    fun refusedSubmissionIsCachedAndResentByFlushCache() {
        val sdk = registeredSdk()
        var submitted: TestResults? = null
        val agent = TestAgent(sdk, 0L, "sdk-test", false, false)
        agent.setSchema(listOf(PerformanceModule.instance.latency(
            PerformanceModule.properties(server.host(), server.nativePort().toString(), "5", "10000")
        )))
        agent.listener = object : ITestAgent.Listener {
            override fun onInitialised(type: TestType) {}
            override fun onStarted(type: TestType) {}
            override fun onProgress(event: YouTubeStatusEvent) {}
            override fun onProgress(type: TestType, value: Double, progress: Double) {}
            override fun onComplete(type: TestType, result: IResult?) {}
            override fun onError(type: TestType, result: IResult?, errorCode: ErrorCode?) {}
            override fun onCancelled(type: TestType) {}
            // submitted stays null until every test has finished and the results have been
            // handled, and awaitOnMain waits on that.
            override fun onAllComplete(results: TestResults?) { submitted = results }
        }
        // Queues one 503 so that the first submission is refused.
        server.settings.submissionStatuses.add(503)
        agent.start()
        awaitOnMain(20_000) { submitted != null }

        val uuid = submitted!!.uuid!!
        // A refused submission must be marked cached and must carry the server's status code.
        assertTrue(submitted!!.cached)
        assertEquals(503, submitted!!.errorCode)
        assertTrue(server.refused.any { it.toString().contains(uuid) })

        sdk.flushCache()
        awaitOnMain(10_000) { server.submissionsV1.any { it.toString().contains(uuid) } }
        // single checks that the cached results were resent exactly once.
        assertNotNull(server.submissionsV1.single { it.toString().contains(uuid) })
    }
}
