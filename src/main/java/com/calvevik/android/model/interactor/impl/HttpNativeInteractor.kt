/*
 * Drives native HTTP download and upload speed tests and turns each native result struct into an
 * HttpResult for one listener at a time. An execute method stores the listener and target, sets
 * isRunning and hands flag-prefixed arguments to a native initialiser. The synchronized callbacks
 * then receive progress and completion structs. A completion clears isRunning and the listener so
 * that the next test can start, while terminateTest cancels the native test and clears all state
 * without taking the lock. The download and upload paths differ only in the native initialiser and
 * the tag passed to the listener.
 */
package com.calvevik.android.model.interactor.impl

import com.calvevik.android.DOWNLOAD
import com.calvevik.android.InteractorLifecycleListener
import com.calvevik.android.UPLOAD
import com.calvevik.android.extensions.convertBytesToMegabits
import com.calvevik.android.model.TestTarget
import com.calvevik.android.model.domain.HttpResult
import com.calvevik.android.model.interactor.IHttpNativeInteractor
import com.calvevik.android.model.interactor.jni.HttpTestResultCppStruct
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.datetime.IDateTimeHelper

internal class HttpNativeInteractor(
  private val dateTimeHelper: IDateTimeHelper = IDateTimeHelper.instance()
) : IHttpNativeInteractor {

  companion object {
    private val TAG: String = HttpNativeInteractor::class.java.simpleName
    /**
     * Builds a throwaway instance only to call the native threadID, so it reads no state from any
     * running interactor.
     */
    fun linuxThreadID() : String {
      return HttpNativeInteractor().threadID()
    }
  }

  /* TODO: Should be using Multi Thread Safe Coroutines Mutex Locks */
  @Volatile private var isRunning = false
  /**
   * Volatile because it is written by the calling thread and read by native callback threads, and
   * terminateTest clears it without the lock.
   */
  @Volatile internal var listener: InteractorLifecycleListener<IResult>? = null
  @Volatile internal var target: TestTarget? = null

  /**
   * Synchronized together with the callbacks, so starting a test cannot interleave with a
   * completion on the same instance.
   */
  @Synchronized override fun executeDownloadSpeedTest(
    target: TestTarget,
    host: String,
    port: String,
    duration: String,
    numConcurrentConnections: Int,
    updateIntervalSecs: Float,
    maximumTransferSize: Int,
    binarySubdirectory: String,
    binarySize: Int,
    listener: InteractorLifecycleListener<HttpResult>
  ) {
    // Returns silently while a test runs, and the new listener never hears anything.
    if (isRunning) return
    this.listener = listener as InteractorLifecycleListener<IResult>
    this.target = target
    isRunning = true
    // TODO: Where do these come from?
    initialiseDownloadTest(
      host = "-n" + host,
      port = "-s" + port,
      duration = "-j" + duration,
      numConcurrentConnections = numConcurrentConnections,
      updateIntervalSecs = updateIntervalSecs,
      maximumTransferSize = maximumTransferSize,
      binarySubdirectory = binarySubdirectory,
      binarySize = binarySize,
    )
  }

  /**
   * Same steps as the download path, but calls the native upload initialiser.
   */
  @Synchronized override fun executeUploadSpeedTest(
    target: TestTarget,
    host: String,
    port: String,
    duration: String,
    numConcurrentConnections: Int,
    updateIntervalSecs: Float,
    maximumTransferSize: Int,
    binarySubdirectory: String,
    binarySize: Int,
    listener: InteractorLifecycleListener<HttpResult>
  ) {
    if (isRunning) return
    this.listener = listener as InteractorLifecycleListener<IResult>
    this.target = target
    isRunning = true
    // TODO: Where do these come from?
    initialiseUploadTest(
      host = "-n" + host,
      port = "-s" + port,
      duration = "-j" + duration,
      numConcurrentConnections = numConcurrentConnections,
      updateIntervalSecs = updateIntervalSecs,
      maximumTransferSize = maximumTransferSize,
      binarySubdirectory = binarySubdirectory,
      binarySize = binarySize,
    )
  }

  /**
   * Not synchronized, so a completion still running is not waited for; the fields are volatile,
   * so the callbacks see the cleared values. Clearing target and listener means a completion that
   * arrives after this is not reported. Its success branch also skips the target check.
   */
  override fun terminateTest() {
    cancelTest()
    listener = null
    isRunning = false
    target = null
  }

  /**
   * The defaulted testName fills the first native parameter, so Kotlin callers pass only the named
   * arguments.
   */
  private external fun initialiseDownloadTest(
    testName: String = "Download Test",
    host: String,
    port: String,
    duration: String,
    numConcurrentConnections: Int,
    updateIntervalSecs: Float,
    maximumTransferSize: Int,
    binarySubdirectory: String,
    binarySize: Int,
  )
  private external fun initialiseUploadTest(
    testName: String = "Upload Test",
    host: String,
    port: String,
    duration: String,
    numConcurrentConnections: Int,
    updateIntervalSecs: Float,
    maximumTransferSize: Int,
    binarySubdirectory: String,
    binarySize: Int,
  )

  private external fun cancelTest()
  private external fun threadID(): String

  /* JNI Callbacks */
  @Synchronized override fun downloadTestProgress(httpTestResultCppStruct: HttpTestResultCppStruct) {
    // Progress is a fraction: updates at or below 0.05 are dropped, and 0.42 is reported as 42.0
    // percent along with the throughput in megabits.
    if (httpTestResultCppStruct.progress <= 0.05) return
    this.listener?.onProgress(
      DOWNLOAD,
      httpTestResultCppStruct.throughput.convertBytesToMegabits(),
      httpTestResultCppStruct.progress * 100
    )
  }
  @Synchronized override fun downloadTestComplete(httpTestResultCppStruct: HttpTestResultCppStruct) {
    val localDateTime = dateTimeHelper.localDateTime()
    val utcDateTime = dateTimeHelper.utcDateTime()
    // errorCode is 0 on success and 1 on failure; failure mirrors it and success holds the
    // inverse.
    val errorCode = if (httpTestResultCppStruct.success) 0 else 1

    // On failure every measured field is zeroed, so only the timestamps, hostname and flags carry
    // over; on success the native numbers are narrowed with toInt.
    val result = HttpResult(
      localDateTime,
      utcDateTime,
      target = httpTestResultCppStruct.hostname,
      success = if (httpTestResultCppStruct.success) 1 else 0,
      failure = errorCode,
      threadCount = if(errorCode == 1) 0 else httpTestResultCppStruct.threadCount,
      duration = if(errorCode == 1) 0 else httpTestResultCppStruct.duration.toInt(),
      warmupDuration = if(errorCode == 1) 0 else httpTestResultCppStruct.warmupDuration.toInt(),
      warmupBytes = if(errorCode == 1) 0 else httpTestResultCppStruct.warmupBytes.toInt(),
      bytesTransferred = if(errorCode == 1) 0 else httpTestResultCppStruct.testBytes.toInt(),
      throughput = if(errorCode == 1) 0 else httpTestResultCppStruct.throughput.toInt()
    )

    // A failure is reported even after terminateTest has cleared target, but by then listener is
    // null, so nothing is delivered.
    if (!httpTestResultCppStruct.success) {
      isRunning = false
      listener?.onError(DOWNLOAD, result)
      listener = null
    }
    else if (target != null) {
      isRunning = false
      // A successful run with negative throughput is still reported as an error.
      if (httpTestResultCppStruct.throughput < 0) {
        listener?.onError(DOWNLOAD, result)
      }
      else {
        listener?.onComplete(DOWNLOAD, result)
      }
      // Clearing the listener after either report means a repeated completion call delivers
      // nothing.
      listener = null
    }

    // TODO: How to prevent execution of this method being called again?
  }

  @Synchronized override fun uploadTestProgress(httpTestResultCppStruct: HttpTestResultCppStruct) {
    if (httpTestResultCppStruct.progress <= 0.05) return
    this.listener?.onProgress(
      UPLOAD,
      httpTestResultCppStruct.throughput.convertBytesToMegabits(),
      httpTestResultCppStruct.progress * 100
    )
  }
  /**
   * Mirrors downloadTestComplete step for step, but reports under the UPLOAD tag.
   */
  @Synchronized override fun uploadTestComplete(httpTestResultCppStruct: HttpTestResultCppStruct) {

    "uploadTestComplete(): $httpTestResultCppStruct"

    val localDateTime = dateTimeHelper.localDateTime()
    val utcDateTime = dateTimeHelper.utcDateTime()
    val errorCode = if (httpTestResultCppStruct.success) 0 else 1

    val result = HttpResult(
      localDateTime,
      utcDateTime,
      target = httpTestResultCppStruct.hostname,
      success = if (httpTestResultCppStruct.success) 1 else 0,
      failure = errorCode,
      threadCount = if(errorCode == 1) 0 else httpTestResultCppStruct.threadCount,
      duration = if(errorCode == 1) 0 else httpTestResultCppStruct.duration.toInt(),
      warmupDuration = if(errorCode == 1) 0 else httpTestResultCppStruct.warmupDuration.toInt(),
      warmupBytes = if(errorCode == 1) 0 else httpTestResultCppStruct.warmupBytes.toInt(),
      bytesTransferred = if(errorCode == 1) 0 else httpTestResultCppStruct.testBytes.toInt(),
      throughput = if(errorCode == 1) 0 else httpTestResultCppStruct.throughput.toInt()
    )

    if (!httpTestResultCppStruct.success) {
      isRunning = false
      listener?.onError(UPLOAD, result)
      listener = null
    }
    else if (target != null) {
      isRunning = false
      if (httpTestResultCppStruct.throughput < 0) {
        listener?.onError(UPLOAD, result)
      }
      else {
        listener?.onComplete(UPLOAD, result)
      }
      listener = null
    }
    // TODO: How do we prevent this being executed again?
  }
  /**
   * Receives log messages from the native side and discards them.
   */
  @Synchronized override fun logFromCppSide(msgFromCpp: String) {
    msgFromCpp.length
  }
}
