/*
 * Turns the callback-driven lifecycle of a speed test agent into an RxJava Flowable of result
 * events. processTestLifecycle registers listener callbacks on the agent in the given config and
 * then starts that agent. Each callback maps a stage (download, upload or latency) to a typed
 * event pushed through the emitter. When a stage completes, its data usage is also recorded with
 * the data limit manager unless the connection reports Wi-Fi. The final callback emits a summary
 * event and reports any submission error before completing the stream, while cancellation ends the
 * stream with TestCancelledException.
 */
package com.calvevik.one.speed_test_runner.lifecycleManager

import com.calvevik.android.DOWNLOAD
import com.calvevik.android.LATENCY
import com.calvevik.android.UPLOAD
import com.calvevik.android.extensions.listener
import com.calvevik.android.extensions.localised
import com.calvevik.android.model.domain.HttpResult
import com.calvevik.android.model.domain.LatencyResult
import com.calvevik.one.core.data.result.model.FinalResults
import com.calvevik.android.extensions.toBdcSubmission
import com.calvevik.one.error_reporter.ErrorReporter
import com.calvevik.one.error_reporter.model.CustomErrorProperties
import com.calvevik.one.error_reporter.model.FailedSubmissionException
import com.calvevik.one.speed_test_runner.configurator.model.TestConfig
import com.calvevik.one.speed_test_runner.dataLimit.DataLimitManager
import com.calvevik.one.speed_test_runner.runner.model.AllTestsCompleteEvent
import com.calvevik.one.speed_test_runner.runner.model.BaseTestResultEvent
import com.calvevik.one.speed_test_runner.runner.model.DownloadTestResultEvent
import com.calvevik.one.speed_test_runner.runner.model.LatencyTestResultEvent
import com.calvevik.one.speed_test_runner.runner.model.TestCancelledException
import com.calvevik.one.speed_test_runner.runner.model.UploadTestResultEvent
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * Holds no mutable state of its own. All progress lives in the agent and in the emitter of each
 * subscription.
 */
internal class TestLifecycleManagerImpl(
    private val errorReporter: ErrorReporter,
    private val dataLimitManager: DataLimitManager
) : TestLifecycleManager {

    companion object {
        /**
         * Passed to every formatting call, so live progress values and final results are rounded
         * to the same precision.
         */
        private const val SIGNIFICANT_FIGURES = 3
    }

    /**
     * Because Flowable.create runs its block per subscriber, each subscription registers a fresh
     * listener and starts the agent again. LATEST backpressure keeps only the newest pending event
     * for a slow consumer, so intermediate progress values may be skipped.
     */
    override fun processTestLifecycle(config: TestConfig): Flowable<BaseTestResultEvent> =
        Flowable.create({ emitter ->
            config.agent.listener {
                // Emits a loading event for the stage that just began, and stages other than the
                // three known ones are ignored.
                started {
                    when (it) {
                        DOWNLOAD -> emitter.onNext(
                            DownloadTestResultEvent(
                                loading = true
                            )
                        )
                        UPLOAD -> emitter.onNext(
                            UploadTestResultEvent(
                                loading = true
                            )
                        )
                        LATENCY -> emitter.onNext(
                            LatencyTestResultEvent(
                                loading = true
                            )
                        )
                        else -> {}
                    }
                }
                // The third callback argument is unused. Latency progress carries only the running
                // latency, so jitter and packet loss stay null until the stage completes.
                progress { stage, value, _ ->
                    when (stage) {
                        DOWNLOAD ->
                            emitter.onNext(
                                DownloadTestResultEvent(
                                    value = value.localised(SIGNIFICANT_FIGURES),
                                    loading = false
                                )
                            )
                        UPLOAD ->
                            emitter.onNext(
                                UploadTestResultEvent(
                                    value = value.localised(SIGNIFICANT_FIGURES),
                                    loading = false
                                )
                            )
                        LATENCY ->
                            emitter.onNext(
                                LatencyTestResultEvent(
                                    latency = value.localised(SIGNIFICANT_FIGURES),
                                    jitter = null,
                                    packetLoss = null,
                                    loading = false
                                )
                            )
                        else -> {}
                    }
                }
                // The result is cast according to the stage: HttpResult for download and upload,
                // LatencyResult for latency. The formatted final value then replaces the last
                // progress value shown.
                complete { stage, result ->
                    when (stage) {
                        DOWNLOAD -> {
                            (result as HttpResult).let {
                                emitter.onNext(
                                    DownloadTestResultEvent(
                                        value = it.getFormattedThroughput(SIGNIFICANT_FIGURES),
                                        loading = false
                                    )
                                )

                                // Add usage unless the connection is Wi-Fi
                                if (it.environment?.end?.telephony?.connectionType != "wi-fi") {
                                    // The check compares against the exact string "wi-fi". If
                                    // environment, end or telephony is null, the comparison is
                                    // true and usage is still added.
                                    dataLimitManager.addUsage(it.getUsage())
                                }
                            }
                        }
                        UPLOAD -> {
                            (result as HttpResult).let {
                                emitter.onNext(
                                    UploadTestResultEvent(
                                        value = it.getFormattedThroughput(SIGNIFICANT_FIGURES),
                                        loading = false
                                    )
                                )

                                // Add usage unless the connection is Wi-Fi
                                if (it.environment?.end?.telephony?.connectionType != "wi-fi") {
                                    dataLimitManager.addUsage(it.getUsage())
                                }
                            }
                        }
                        // Unlike progress events, the completed latency event fills in all three
                        // figures: latency, jitter and packet loss.
                        LATENCY -> {
                            (result as LatencyResult).let {
                                emitter.onNext(
                                    LatencyTestResultEvent(
                                        latency = it.getFormattedLatency(SIGNIFICANT_FIGURES),
                                        jitter = it.getFormattedJitter(SIGNIFICANT_FIGURES),
                                        packetLoss = it.getFormattedPacketLoss(SIGNIFICANT_FIGURES),
                                        loading = false
                                    )
                                )

                                // Add usage unless the connection is Wi-Fi
                                if (it.environment?.end?.telephony?.connectionType != "wi-fi") {
                                    dataLimitManager.addUsage(it.getUsage())
                                }
                            }
                        }
                        else -> {}
                    }
                }
                // If results is null, no summary event is sent but the stream still completes. Any
                // stage missing from the results leaves the matching FinalResults fields null.
                allComplete { results ->
                    results?.let {
                        val downloadResult = it.get(DOWNLOAD) as HttpResult?
                        val uploadResult = it.get(UPLOAD) as HttpResult?
                        val latencyResult = it.get(LATENCY) as LatencyResult?
                        val submission = it.submission?.toBdcSubmission()

                        val finalResults = FinalResults(
                            download = downloadResult?.getFormattedThroughput(SIGNIFICANT_FIGURES),
                            upload = uploadResult?.getFormattedThroughput(SIGNIFICANT_FIGURES),
                            latency = latencyResult?.getFormattedLatency(SIGNIFICANT_FIGURES),
                            packetLoss = latencyResult?.getFormattedPacketLoss(SIGNIFICANT_FIGURES),
                            jitter = latencyResult?.getFormattedJitter(SIGNIFICANT_FIGURES)
                        )
                        // The summary is emitted before any error is reported, so subscribers see
                        // final figures even when submission failed. serverName is null when the
                        // config has no server.
                        emitter.onNext(
                            AllTestsCompleteEvent(
                                id = it.uuid!!,
                                testId = it.testId,
                                submission = submission,
                                finalResults = finalResults,
                                serverName = config.server?.location
                            )
                        )

                        // The error is recorded only when the agent set an error message. Device
                        // id and app name come from the first submission entry, if there is one,
                        // and otherwise stay null alongside a missing panel id.
                        if (it.errorMessage != null) {
                            val submissionData = submission?.body?.submissions?.getOrNull(0)
                            errorReporter.recordError(
                                FailedSubmissionException(it.errorMessage!!),
                                CustomErrorProperties(
                                    code = it.errorCode,
                                    deviceId = submissionData?.deviceId,
                                    panelId = submission?.panelId,
                                    appName = submissionData?.appName
                                )
                            )
                        }
                    }
                    // Called on both paths, whether results were null or not, so the stream always
                    // terminates after allComplete.
                    emitter.onComplete()
                }
                // The emitter terminates on onError, so the following onComplete has no further
                // effect for subscribers.
                cancelled {
                    emitter.onError(TestCancelledException())
                    emitter.onComplete()
                }
                // Marks only the failing stage with an error flag and does not end the stream, so
                // later stages and allComplete can still emit.
                error { stage, _, _ ->
                    when (stage) {
                        DOWNLOAD -> emitter.onNext(
                            DownloadTestResultEvent(
                                loading = false,
                                error = true
                            )
                        )
                        UPLOAD -> emitter.onNext(
                            UploadTestResultEvent(
                                loading = false,
                                error = true
                            )
                        )
                        LATENCY -> emitter.onNext(
                            LatencyTestResultEvent(
                                loading = false,
                                error = true
                            )
                        )
                        else -> {}
                    }
                }
            }
            // Started only after every callback is registered, so no early lifecycle event is
            // delivered before a handler exists.
            config.agent.start()
        }, BackpressureStrategy.LATEST)
}
