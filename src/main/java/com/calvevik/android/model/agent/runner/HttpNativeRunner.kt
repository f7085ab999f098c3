/*
 * Joins the runner contract with lifecycle callbacks typed to the same result, so an HTTP runner
 * can hand itself to a native interactor as its listener.
 */
package com.calvevik.android.model.agent.runner

import com.calvevik.android.IRunner
import com.calvevik.android.InteractorLifecycleListener
import com.calvevik.android.TestType
import com.calvevik.android.model.agent.runner.properties.ITestProperties
import com.calvevik.android.model.metric.result.IResult

internal interface HttpNativeRunner<TYPE: TestType, PROPS : ITestProperties, RESULT : IResult> :
    IRunner<TYPE, PROPS, RESULT>, InteractorLifecycleListener<RESULT>
