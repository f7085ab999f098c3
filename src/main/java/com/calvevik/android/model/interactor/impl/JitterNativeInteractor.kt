/*
 * Wraps a native latency and jitter test. executePerformanceTest stores the listener and target,
 * marks the test as running and hands prefixed arguments to the native initialiser. The native
 * side then calls performanceTestProgress and performanceTestComplete with a
 * LatencyTestResultCppStruct. Completion builds a LatencyResult, reports it as an error or a
 * completion, and drops the listener. Start and both callbacks are @Synchronized on the same
 * instance, so they do not interleave with each other. terminateTest cancels natively and resets
 * the running flag, listener and target.
 */
package com.calvevik.android.model.interactor.impl

import com.calvevik.android.InteractorLifecycleListener
import com.calvevik.android.LATENCY
import com.calvevik.android.model.TestTarget
import com.calvevik.android.model.domain.LatencyResult
import com.calvevik.android.model.interactor.jni.LatencyTestResultCppStruct
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.datetime.IDateTimeHelper

class JitterNativeInteractor(
  private val dateTimeHelper: IDateTimeHelper = IDateTimeHelper.instance()
) {

  companion object {
    private val TAG: String = JitterNativeInteractor::class.java.simpleName

    /**
     * Builds a fresh instance only to call the native threadID and return its string.
     */
    fun linuxThreadID(): String = JitterNativeInteractor().threadID()
  }

  /**
   * Guards against a second start; it is cleared by completion or by terminateTest.
   */
  private var isRunning = false
  /**
   * Typed with IResult so the callbacks can pass a LatencyResult; it is null when no test is
   * active.
   */
  internal var listener: InteractorLifecycleListener<IResult>? = null
  /**
   * Completion is reported only while this is non-null, so clearing it suppresses a late
   * successful result.
   */
  internal var target: TestTarget? = null

  @Synchronized internal fun executePerformanceTest(
    target: TestTarget,
    host: String,
    port: String,
    packetCount: String,
    packetInterval: String,
    percentile: Int,
    pingIntervalMicroSecs: Int,
    updateIntervalSecs: Float,
    listener: InteractorLifecycleListener<LatencyResult>
  ) {
    // A call made while a test is running is ignored, and the new listener is never notified.
    if (isRunning) return
    @Suppress("UNCHECKED_CAST")
    this.listener = listener as InteractorLifecycleListener<IResult>
    this.target = target
    isRunning = true
    // Each string gets an option prefix with no space. A host of example becomes -nexample, port
    // 5000 becomes -s5000, and packet count and interval get -c and -i.
    initialisePerformanceTest(
      host = "-n" + host,
      port = "-s" + port,
      packetCount = "-c" + packetCount,
      packetInterval = "-i" + packetInterval,
      percentile = percentile,
      pingIntervalMicroSecs = pingIntervalMicroSecs,
      updateIntervalSecs = updateIntervalSecs,
    )
  }

  /**
   * Cancels the native test and resets all state, so a later start is accepted and late callbacks
   * find no listener.
   */
  fun terminateTest() {
    cancelTest()
    listener = null
    isRunning = false
    target = null
  }

  /**
   * The test name defaults to Performance Test; the other values arrive already prefixed.
   */
  private external fun initialisePerformanceTest(
    testName: String = "Performance Test",
    host: String,
    port: String,
    packetCount: String,
    packetInterval: String,
    percentile: Int,
    pingIntervalMicroSecs: Int,
    updateIntervalSecs: Float,
  )

  private external fun cancelTest()
  private external fun threadID(): String

  /* JNI Callbacks */
  @Synchronized fun performanceTestProgress(result: LatencyTestResultCppStruct) {
    // Progress at or below 0.05 is dropped. For example, 0.05 is not reported, while 0.06 is
    // reported as 6.0 percent.
    if (result.progress <= 0.05) return
    // The round-trip time is divided by 1000, so 25000 microseconds becomes 25.0; progress is
    // scaled to a percentage.
    this.listener?.onProgress(LATENCY, result.roundTripTime.toDouble() / 1000, result.progress * 100)
  }

  @Synchronized fun performanceTestComplete(result: LatencyTestResultCppStruct) {
    // The boolean becomes counts: true gives 1 success and 0 failures, and false gives the
    // reverse. The status code is always 0.
    val latencyResult = LatencyResult(
      localDatetime = dateTimeHelper.localDateTime(),
      utcDatetime = dateTimeHelper.utcDateTime(),
      target = result.hostname,
      success = if (result.success) 1 else 0,
      failure = if (result.success) 0 else 1,
      statusCode = 0,
      packetSize = result.packetSize,
      streamBitsPerSec = result.streamBitsPerSec,
      duration = result.duration,
      packetsSent = result.packetsSent,
      packetsReceived = result.packetsReceived,
      jitter = result.jitter,
      roundTripTime = result.roundTripTime,
      meanOpinionScore = result.meanOpinionScore
    )
    // A failure is reported even after terminateTest has cleared the target, but here the listener
    // is already null then, so the call does nothing.
    if (!result.success) {
      isRunning = false
      listener?.onError(LATENCY, latencyResult)
      listener = null
    } else if (target != null) {
      isRunning = false
      listener?.onComplete(LATENCY, latencyResult)
      listener = null
    }
  }

  @Synchronized fun logFromCppSide(msgFromCpp: String) {
    // Only the message length is read and discarded, so native log messages have no effect.
    msgFromCpp.length
  }
}
