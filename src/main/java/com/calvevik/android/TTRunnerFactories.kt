/*
 * Factories for trigger-test runners, each of which builds a TTTestRunner from the descriptor and
 * the stored TTProperties. The download, upload and jitter subclasses add nothing and differ only
 * by class. The runner picks its test from the descriptor's type, which it passes to its
 * WebSocketClient, not from the factory class.
 */
package com.calvevik.android

import com.calvevik.android.model.TestTarget
import com.calvevik.android.model.agent.runner.impl.TTTestRunner
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.android.model.runner.TTProperties
import com.calvevik.android.model.runner.TestDescriptor

open class TTRunnerFactory(
    properties: TTProperties,
    type: TestType,
    target: TestTarget,
) : RunnerFactoryImpl<TestType, TTProperties, IResult>(type, target, properties) {
    /**
     * A new runner is built on every call, and the factory's own testType and testTarget are not
     * read here.
     */
    override fun create(descriptor: TestDescriptor<TestType, IResult>): IRunner<TestType, TTProperties, IResult> =
        TTTestRunner(descriptor, properties)
}

class TTDownloadRunnerFactory(properties: TTProperties, type: TestType, target: TestTarget) :
    TTRunnerFactory(properties, type, target)

class TTUploadRunnerFactory(properties: TTProperties, type: TestType, target: TestTarget) :
    TTRunnerFactory(properties, type, target)

class TTJitterRunnerFactory(properties: TTProperties, type: TestType, target: TestTarget) :
    TTRunnerFactory(properties, type, target)
