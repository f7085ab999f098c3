/*
 * Contract for building a runner for one test type and target from a descriptor, with the type
 * parameters tying the descriptor, properties and result types together.
 */
package com.calvevik.android

import com.calvevik.android.model.TestTarget
import com.calvevik.android.model.agent.runner.properties.ITestProperties
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.android.model.runner.TestDescriptor

interface IRunnerFactory<TYPE : TestType, PROPS : ITestProperties, RESULT : IResult> {
    val testType: TYPE
    val testTarget: TestTarget
    fun create(descriptor: TestDescriptor<TYPE, RESULT>): IRunner<TYPE, PROPS, RESULT>
}
