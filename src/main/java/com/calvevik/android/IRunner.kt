/*
 * Defines what a test runner exposes. A runner holds a descriptor and its properties; listener,
 * target and type are read through the descriptor. Callers start it with execute and stop it with
 * cancel. The nested Listener gets lifecycle callbacks.
 */
package com.calvevik.android

import com.calvevik.android.model.ErrorCode
import com.calvevik.android.model.TestTarget
import com.calvevik.android.model.agent.runner.properties.ITestProperties
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.android.model.runner.TestDescriptor
import com.calvevik.android.model.youtube.YouTubeStatusEvent

interface IRunner<TYPE : TestType, PROPS : ITestProperties, RESULT: IResult> {
    val descriptor: TestDescriptor<TYPE, RESULT>
    val properties: PROPS

    /**
     * These getters read the descriptor on every access rather than storing copies.
     */
    val listener get() = descriptor.listener
    val testTarget: TestTarget get() = descriptor.target
    val testType get() = descriptor.type

    fun execute()
    fun cancel()

    /**
     * One onProgress overload takes YouTube status events, and the other takes numeric progress
     * values.
     */
    interface Listener<R: IResult> {
        fun onInitialised(type: TestType)

        fun onStarted(type: TestType)
        fun onProgress(event: YouTubeStatusEvent)
        fun onProgress(type: TestType, value: Double, progress: Double, duration: Double)
        fun onComplete(type: TestType, result: R?)

        fun onError(type: TestType, result: R?, errorCode: ErrorCode?)
        fun onCancelled(type: TestType)
    }
}
