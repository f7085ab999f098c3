/*
 * Describes the bridge to native HTTP download and upload tests. The two execute methods take the
 * same host, port, duration, connection, interval, transfer-size and binary parameters, plus the
 * listener that receives the result. The progress and complete methods take an
 * HttpTestResultCppStruct filled by the native test, so an implementation turns those structs into
 * listener calls. terminateTest stops a running test. Port and duration are passed as strings.
 */
package com.calvevik.android.model.interactor

import com.calvevik.android.InteractorLifecycleListener
import com.calvevik.android.model.TestTarget
import com.calvevik.android.model.domain.HttpResult
import com.calvevik.android.model.interactor.jni.HttpTestResultCppStruct

interface IHttpNativeInteractor {
    fun executeDownloadSpeedTest(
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
    )

    fun executeUploadSpeedTest(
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
    )

    fun terminateTest()

    fun downloadTestProgress(httpTestResultCppStruct: HttpTestResultCppStruct)
    fun downloadTestComplete(httpTestResultCppStruct: HttpTestResultCppStruct)
    fun uploadTestProgress(httpTestResultCppStruct: HttpTestResultCppStruct)
    fun uploadTestComplete(httpTestResultCppStruct: HttpTestResultCppStruct)
    fun logFromCppSide(msgFromCpp: String)
}
