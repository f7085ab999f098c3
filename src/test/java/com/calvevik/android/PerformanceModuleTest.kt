package com.calvevik.android

import com.calvevik.android.model.domain.LatencyResult
import com.calvevik.stub.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Latency, jitter and loss through PerformanceModule against the stand-in's UDP echo peer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PerformanceModuleTest {

    private val server = StandInServer.start()

    @After
    fun reset() {
        server.settings.echoDelayMicros = 0
        server.settings.dropEveryNth = 0
    }

    @Test
    fun latencyMeasuresTheEchoDelayAndLoss() {
        server.settings.echoDelayMicros = 2_000
        // The server's echo count is read first, so only this test's datagrams are counted.
        val before = server.echoedDatagrams()
        val events = PerformanceModule.instance.latency(
            PerformanceModule.properties(
                host = server.host(),
                port = server.nativePort().toString(),
                packetCount = "20",
                packetInterval = "10000",
                updateIntervalSecs = 0.1f,
            )
        ).runOnce(15)

        assertEquals("complete", events.outcome)
        val result = events.result as LatencyResult
        assertEquals(20, result.packetsSent)
        // Received packets must equal the datagrams the server echoed during this test, so any
        // loss appears on both sides.
        assertEquals((server.echoedDatagrams() - before).toInt(), result.packetsReceived)
        // Round trips in microseconds: at least the server's delay, well under a second.
        assertTrue("rtt ${result.roundTripTime}", result.roundTripTime!! in 2_000..500_000)
    }
}
