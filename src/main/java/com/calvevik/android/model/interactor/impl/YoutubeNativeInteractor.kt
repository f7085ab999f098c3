/*
 * Runs a YouTube streaming test in native code and passes its events on to a listener.
 * executeStreamingTest stores the target and listener and marks the instance as running. It then
 * calls the native initialiser on a dedicated single-thread dispatcher and suspends until that
 * call returns. statusEventCallback forwards progress events, and streamingTestComplete maps the
 * final result and sends it to onComplete or onError. Both then share the stored listener, target
 * and running flag, and terminateTest resets that state.
 */
package com.calvevik.android.model.interactor.impl

import com.calvevik.android.InteractorLifecycleListener
import com.calvevik.android.STREAMING
import com.calvevik.android.extensions.map
import com.calvevik.android.model.TestTarget
import com.calvevik.android.model.YouTubeStatusEvent
import com.calvevik.android.model.domain.YouTubeResult
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.android.model.youtube.YouTubeStatusEventCode
import com.calvevik.datetime.IDateTimeHelper
import java.util.concurrent.Executors
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

class YoutubeNativeInteractor(
    private val dateTimeHelper: IDateTimeHelper = IDateTimeHelper.instance()
) {
    companion object {
        private val TAG = YoutubeNativeInteractor::class.java.simpleName

        /**
         * Creates a throwaway instance only to reach the native threadID.
         */
        fun linuxThreadID(): String = YoutubeNativeInteractor().threadID()
    }

    /**
     * streamingTestComplete delivers a result only while this is non-null, so once terminateTest
     * clears it, a late completion is dropped.
     */
    internal var target: TestTarget? = null
    /**
     * Guards executeStreamingTest, so a call made while a test is running returns without starting
     * a second test.
     */
    private var isRunning = false
    private var sampleVideoId: String? = null

    internal var listener: InteractorLifecycleListener<IResult>? = null

    /**
     * Every argument crosses to native code as a string; for example maxTime 30 is sent as "30".
     */
    private external fun initialiseStreamingTest(
        testName: String,
        url: String,
        maxTime: String,
        range: String,
        maxSecsToConclusion: String,
        maxBitrate: String,
        updateInterval: String,
        labMode: String,
    )

    private external fun threadID(): String

    suspend fun executeStreamingTest(
        target: TestTarget,
        url: String,
        maxTime: Int,
        range: Int,
        maxSecsToConclusion: Int,
        maxBitrate: Int,
        listener: InteractorLifecycleListener<YouTubeResult>,
        timeoutJob: Job,
        useLabMode: Boolean = false,
    ) {
        if (isRunning) {
            return
        }
        // For a watch URL ending in v=abc, this yields "abc". A URL without that prefix is kept
        // whole.
        sampleVideoId = url.removePrefix("https://www.youtube.com/watch?v=")

        // The unchecked cast lets the same field accept the mapped results passed later to
        // onComplete and onError.
        @Suppress("UNCHECKED_CAST")
        this.listener = listener as InteractorLifecycleListener<IResult>
        this.target = target

        isRunning = true

        val service = Executors.newSingleThreadExecutor()
        // Run the native test on the single thread created by the service.
        try {
        // withContext suspends the caller until the native initialiser returns, so the test holds
        // this thread for its whole run.
        withContext(service.asCoroutineDispatcher()) {
            initialiseStreamingTest(
                "YouTube Test",
                url,
                maxTime.toString(),
                range.toString(),
                maxSecsToConclusion.toString(),
                maxBitrate.toString(),
                "0.5", // Call back in with progress data every 0.5 seconds.
                useLabMode.toLabModeCLIParam()
            )

            // The timeout job is cancelled only when the native call returns without throwing.
            timeoutJob.cancel()
        }
        } finally {
            // Shutting down in finally releases the executor's thread even on an exception or
            // cancellation.
            service.shutdown()
        }
    }

    @Synchronized
    fun logFromCppSide(msgFromCpp: String) {
        "logFromCppSide(): $msgFromCpp (len: ${msgFromCpp.length})"
    }

    @Synchronized
    fun statusEventCallback(event: YouTubeStatusEvent) {
        listener?.let {
            // Unknown codes map to ConclusionFail. errorCode is kept only for ConclusionFail and
            // is 0 for every other code.
            val youTubeEvent = com.calvevik.android.model.youtube.YouTubeStatusEvent(
                code = event.code.toYouTubeStatusEventCode(),
                quality = event.quality,
                screenResolution = event.screenResolution,
                bitrate = event.bitrate,
                errorCode = if(event.code == YouTubeStatusEventCode.ConclusionFail.code) event.errorCode else 0,
            )
            it.onProgress(youTubeEvent)
        }
    }

    @Synchronized
    fun streamingTestComplete(result: com.calvevik.android.model.YouTubeResult) {
        // Timestamps and the video id are set before mapping, so the mapped result carries them. A
        // null id becomes the text "null".
        val dateTime = dateTimeHelper.localDateTime()
        val utcDateTime = dateTimeHelper.utcDateTime()
        result.localDateTime = dateTime
        result.utcDateTime = utcDateTime
        result.videoUrl = sampleVideoId.toString()

        if (target != null) {
            val youTubeResult = result.map()
            // A success value of 1 counts as complete, while 0 or null goes to onError.
            if (youTubeResult.success?.equals(1) != true) {
                listener?.onError(type = STREAMING, result = result.map())

            } else {
                listener?.onComplete(type = STREAMING, result = result.map())
            }
            // Clearing the listener and the running flag stops later callbacks from reaching this
            // listener and lets a new test start.
            listener = null
            isRunning = false
        }

        if (target != null) {
            val mappedYouTubeResult = result.map()
            "streamingTestComplete mapped youTubeResult=${mappedYouTubeResult}"
            if (mappedYouTubeResult.isSuccess()) {
                listener?.onComplete(type = STREAMING, result = mappedYouTubeResult)
            } else {
                listener?.onError(type = STREAMING, result = mappedYouTubeResult)
            }
            listener = null
            isRunning = false
        }
    }

    /**
     * Resets all per-run state. With target null, a completion arriving afterwards delivers
     * nothing.
     */
    fun terminateTest() {
        sampleVideoId = null
        listener = null
        isRunning = false
        target = null
    }
}
