/*
 * Callback contract for progress, completion, errors and cancellation. NOOP gives a do-nothing
 * implementation for callers with no listener.
 */
package com.calvevik.android

import com.calvevik.android.model.ErrorCode
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.android.model.youtube.YouTubeStatusEvent

interface InteractorLifecycleListener<R: IResult> {
    fun onProgress(type: TestType, value: Double, progress: Double)
    fun onComplete(type: TestType, result: R?)
    /**
     * errorCode defaults to null, so callers can report an error with a result only.
     */
    fun onError(type: TestType, result: R?, errorCode: ErrorCode? = null)
    fun onCancelled(type: TestType)
    /**
     * Empty by default, so implementers need not handle YouTube events.
     */
    fun onProgress(event: YouTubeStatusEvent) {}

    /**
     * Discards every callback, including YouTube events, through the inherited default.
     */
    object NOOP : InteractorLifecycleListener<IResult> {
        override fun onProgress(type: TestType, value: Double, progress: Double) {}
        override fun onComplete(type: TestType, result: IResult?) {}
        override fun onError(type: TestType, result: IResult?, errorCode: ErrorCode?) {}
        override fun onCancelled(type: TestType) {}
    }
}
