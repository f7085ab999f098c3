/*
 * Base factory that keeps the type, target and properties it is given and leaves only create to
 * subclasses.
 */
package com.calvevik.android

import com.calvevik.android.model.TestTarget
import com.calvevik.android.model.agent.runner.properties.ITestProperties
import com.calvevik.android.model.metric.result.IResult

abstract class RunnerFactoryImpl<TYPE : TestType, PROPS : ITestProperties, RESULT : IResult>(
    override val testType: TYPE,
    override val testTarget: TestTarget,
    val properties: PROPS,
) : IRunnerFactory<TYPE, PROPS, RESULT>
