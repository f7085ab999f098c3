/*
 * Runs a web browsing test in native code and reports its outcome to one listener at a time.
 * execute stores the listener and target, sets isRunning and passes a Configuration to
 * nativeConfigure. The private synchronized callbacks, which no Kotlin code here calls, are
 * reached from the native side: onConfigurationComplete starts nativeExecute, and onComplete,
 * onError or onCancelled each report, then clear the listener and the flag.
 */
package com.calvevik.android.model.interactor.impl

import com.calvevik.android.BROWSING
import com.calvevik.android.InteractorLifecycleListener
import com.calvevik.android.extension.map
import com.calvevik.android.model.BrowsingResult
import com.calvevik.android.model.Configuration
import com.calvevik.android.model.TestTarget
import com.calvevik.android.model.domain.WebBrowsingResult
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.datetime.IDateTimeHelper

class BrowsingNativeInteractor(
  private val dateTimeHelper: IDateTimeHelper = IDateTimeHelper.instance()
) {

  companion object {
    private val TAG = BrowsingNativeInteractor::class.java.simpleName
  }

  /* Volatile means it is always read from memory, no risk of stale data issues */
  @Volatile private var isRunning = false
  /**
   * Held as an IResult listener so that the callbacks can pass the mapped result to it.
   */
  private var listener: InteractorLifecycleListener<IResult>? = null
  private var target: TestTarget? = null

  fun execute(
    target: TestTarget,
    url: String,
    connectionTimeout: Long,
    transferTimeout: Long,
    listener: InteractorLifecycleListener<WebBrowsingResult>
  ) {
    // A call made while a test is running is ignored, and its listener is never called.
    if (isRunning) return
    this.listener = listener as InteractorLifecycleListener<IResult>
    this.target = target
    isRunning = true
    // Only url, userAgent and the two timeouts come from the caller; every other Configuration
    // field is fixed.
    nativeConfigure(
      Configuration(
      webTestRequest = 8,
      url = url,
      null,
      0,
      1,
      null,
      1,
      userAgent = "User-Agent: Mozilla/5.0 (Windows NT 6.1; WOW64; rv:40.0) Gecko/20100101 Firefox/40.1",
      null,
      null,
      null,
      null,
      null,
      null,
      connectionTimeoutMillis = connectionTimeout,
      webTransferTimeoutMillis = transferTimeout,
      null,
      null,
      1,
      4,
      null,
      null,
      0
    ))
  }

  /**
   * Clears the flag at once but keeps the listener, which is released only when a native callback
   * such as onCancelled runs.
   */
  fun terminateTest() {
    if (isRunning) {
      nativeCancel()
      isRunning = false
    }
  }

  private external fun nativeConfigure(configuration: Configuration)
  @Synchronized private fun onConfigurationComplete() = nativeExecute()
  /**
   * Does nothing, so no listener callback follows a failed configuration and isRunning stays set
   * until terminateTest clears it.
   */
  @Synchronized private fun onConfigurationFailed() { }

  private external fun nativeExecute()
  private external fun nativeCancel()

  @Synchronized private fun onCancelled() {
    this.listener?.onCancelled(BROWSING)
    this.listener = null
    this.isRunning = false
  }
  /**
   * Stamps local and UTC time on the result, maps it to the domain type and reports it; a null
   * result is passed on as null. Clearing the listener and the flag lets the next execute start.
   */
  @Synchronized private fun onComplete(result: BrowsingResult?) {
    val localDateTime = dateTimeHelper.localDateTime()
    val utcDateTime = dateTimeHelper.utcDateTime()
    result?.localDateTime = localDateTime
    result?.utcDateTime = utcDateTime
    "COMPLETE -> $result"
    this.listener?.onComplete(BROWSING, result?.run { map(this) })
    this.listener = null
    this.isRunning = false
  }
  /**
   * Follows the same steps as onComplete but reports through the listener's onError.
   */
  @Synchronized private fun onError(result: BrowsingResult?) {
    "$result"
    val localDateTime = dateTimeHelper.localDateTime()
    val utcDateTime = dateTimeHelper.utcDateTime()
    result?.localDateTime = localDateTime
    result?.utcDateTime = utcDateTime
    "ERROR -> $result"
    this.listener?.onError(BROWSING, result?.run { map(this) })
    this.listener = null
    this.isRunning = false
  }
}
