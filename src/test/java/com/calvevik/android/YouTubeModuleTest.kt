/*
 * Streams one second of video through YouTubeModule against the StandInServer, with the bitrate
 * cap fixed at 1 200 000. It checks that the run completes, picks the medium quality and reports a
 * conclusion status event. It also checks that the run counts exactly the media bytes the server
 * served meanwhile.
 */
package com.calvevik.android

import com.calvevik.android.model.domain.YouTubeResult
import com.calvevik.android.model.youtube.YouTubeStatusEventCode
import com.calvevik.stub.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Streaming through YouTubeModule: one second of the best quality under the bitrate cap. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class YouTubeModuleTest {

    private val server = StandInServer.start()

    @Test
    fun streamingPlaysTheQualityUnderTheBitrateCap() {
        val media = server.mediaBytes()
        val events = YouTubeModule.instance.streaming(
            YouTubeModule.properties(
                videoUrl = "https://www.youtube.com/watch?v=standin",
                maxTime = 1,
                range = 1,
                maxTimeToConclusion = 10,
                maxBitrate = { 1_200_000 },
            )
        ).runOnce(20)

        assertEquals("complete", events.outcome)
        val result = events.result as YouTubeResult
        assertEquals(1, result.success)
        assertEquals("medium", result.streamQuality)
        // The server's byte counter is read before and after the run, so only this run's bytes
        // count.
        assertEquals(server.mediaBytes() - media, result.videoDownloadedBytes)
        assertTrue(events.statusEvents.any { it.code == YouTubeStatusEventCode.ConclusionOK })
    }
}
