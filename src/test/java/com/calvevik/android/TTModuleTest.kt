/*
 * Drives the TT module against a StandInServer over its WebSocket. The first test calls the status
 * check inside runBlocking and waits on a latch for the single listener callback. The other tests
 * build a download runner from TTModule properties that carry the server's token and 1. One test
 * runs the download to its end through runOnce and compares the result with the server's settings.
 * The other starts the download, waits for the first progress value while running the main looper,
 * cancels it, and checks that the outcome is cancelled and that progress stopped short.
 */
package com.calvevik.android

import com.calvevik.android.model.ErrorCode
import com.calvevik.android.model.IStatusCheck
import com.calvevik.android.model.StatusCheckClient
import com.calvevik.android.model.domain.Action
import com.calvevik.android.model.result.TTDownloadResult
import com.calvevik.android.model.runner.TestDescriptor
import com.calvevik.stub.server.StandInServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Trigger testing over the stand-in's WebSocket: the unit status check, then a download, run or cancelled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TTModuleTest {

    private val server = StandInServer.start()

    @Test
    fun statusCheckListsTheReadyUnitsActions() {
        val done = CountDownLatch(1)
        var reported: Pair<IStatusCheck.Status, List<Action>?>? = null
        runBlocking {
            StatusCheckClient(server.settings.ttToken, 1).checkStatus(object : IStatusCheck.Listener {
                override fun status(status: IStatusCheck.Status, errorCode: ErrorCode?, actions: List<Action>?) {
                    reported = status to actions
                    done.countDown()
                }
            })
        }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals(IStatusCheck.Status.STATUS_OK, reported?.first)
        assertEquals(listOf("download", "upload", "latency"), reported?.second?.map { it.task })
    }

    @Test
    fun triggerDownloadReportsProgressAndTheUnitsFigures() {
        val events = TTModule.instance.triggerDownload(TTModule.properties(server.settings.ttToken, 1)).runOnce(15)

        assertEquals("complete", events.outcome)
        val result = events.result as TTDownloadResult
        assertEquals(1, result.unitId)
        assertEquals(server.settings.ttBytesPerSec, result.bytesSec!!.toLong())
        // The listener gets one progress value fewer than the frames the server is set to send, so
        // 10 frames give 9 values.
        assertEquals(server.settings.ttProgressFrames - 1, events.progress.size)
        assertTrue(server.ttMessages.any { it.get("action").asString == "test" })
    }

    @Test
    fun aCancelledTriggerDownloadStopsWithItsCancel() {
        val factory = TTModule.instance.triggerDownload(TTModule.properties(server.settings.ttToken, 1))
        val events = RunnerEvents()
        val runner = factory.create(TestDescriptor(events, factory.testTarget, factory.testType, 0L))
        runner.execute()
        awaitOnMain(10_000) { events.progress.isNotEmpty() }

        runner.cancel()
        // Sleeps for twice the time all the frames take to send, so any frame still relayed after
        // the cancel would arrive before the checks below.
        Thread.sleep(2 * server.settings.ttProgressFrames * server.settings.ttFrameIntervalMillis)

        assertEquals("cancelled", events.await(1).outcome)
        // The unit's later frames are not relayed: the run ends where it was cancelled.
        assertTrue(events.progress.size < server.settings.ttProgressFrames - 1)
    }
}
