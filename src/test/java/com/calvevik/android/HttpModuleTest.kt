package com.calvevik.android

import com.calvevik.android.model.domain.HttpResult
import com.calvevik.android.model.runner.TestDescriptor
import com.calvevik.stub.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Download and upload through HttpModule against the stand-in peer, paced per connection so the
 * figures stay small; the throughput must follow the pacing and the bytes the server itself counted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HttpModuleTest {

    private val server = StandInServer.start()

    @After
    fun unpace() {
        server.settings.downloadRateBytesPerSec = 0
        server.settings.uploadRateBytesPerSec = 0
    }

    /**
     * Two connections for five seconds, with progress reported every quarter second.
     */
    private fun properties() = HttpModule.properties(
        host = server.host(),
        port = server.nativePort().toString(),
        duration = "5",
        numConcurrentConnections = 2,
        updateIntervalSecs = 0.25f,
    )

    /** The client's bytes match the server's count, and throughput is those bytes over the test time. */
    private fun assertMeasured(result: HttpResult, serverBytes: Long) {
        assertEquals(1, result.success)
        // The thread count must match numConcurrentConnections.
        assertEquals(2, result.threadCount)
        // Warm-up bytes are added because the server counts everything it sent or received.
        val moved = result.bytesTransferred!!.toLong() + result.warmupBytes!!
        // The allowed gap is 100,000 bytes plus 5% of the server's count; for 2,500,000 bytes that
        // allows 225,000.
        assertTrue("client $moved, server $serverBytes", Math.abs(serverBytes - moved) <= 2 * 50_000 + serverBytes / 20)
        // Duration is in milliseconds, so 2,500,000 bytes over 5,000 ms gives 500,000 bytes per
        // second, and the reported throughput must be within 2% of that.
        val expected = result.bytesTransferred!! * 1000.0 / result.duration!!
        assertEquals(expected, result.throughput!!.toDouble(), expected * 0.02)
        // Two connections paced at 250 kB/s each.
        assertEquals(500_000.0, result.throughput!!.toDouble(), 25_000.0)
    }

    @Test
    fun downloadMeasuresTheBytesTheServerSent() {
        server.settings.downloadRateBytesPerSec = 250_000
        // The server's counter is read first, so only bytes moved by this test are compared.
        val before = server.downloadBytes()
        val events = HttpModule.instance.download(properties()).runOnce(15)
        assertEquals("complete", events.outcome)
        // At a 0.25 s interval, a five-second run should emit progress.
        assertTrue(events.progress.isNotEmpty())
        assertMeasured(events.result as HttpResult, server.downloadBytes() - before)
    }

    @Test
    fun uploadMeasuresTheBytesTheServerReceived() {
        server.settings.uploadRateBytesPerSec = 250_000
        val before = server.uploadBytes()
        val events = HttpModule.instance.upload(properties()).runOnce(15)
        assertEquals("complete", events.outcome)
        assertMeasured(events.result as HttpResult, server.uploadBytes() - before)
    }

    @Test
    fun anUploadCancelledDuringItsOpeningDelaySendsNothing() {
        val before = server.uploadBytes()
        val factory = HttpModule.instance.upload(properties())
        // The runner is created and driven by hand, without runOnce, so it can be cancelled
        // straight after execute.
        val runner = factory.create(TestDescriptor(RunnerEvents(), factory.testTarget, factory.testType, 0L))
        runner.execute()
        runner.cancel()
        // The sleep gives any stray upload bytes time to reach the server before the count is
        // checked.
        Thread.sleep(2_000)
        assertEquals(before, server.uploadBytes())
    }
}
