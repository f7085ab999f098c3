/*
 * Bundles what one test run needs: a listener typed to its RESULT, the target, the test type and
 * an inter-test delay.
 */
package com.calvevik.android.model.runner

import com.calvevik.android.IRunner
import com.calvevik.android.TestType
import com.calvevik.android.model.TestTarget
import com.calvevik.android.model.metric.result.IResult

class TestDescriptor<TYPE : TestType, RESULT : IResult>(
    val listener: IRunner.Listener<RESULT>,
    val target: TestTarget,
    val type: TYPE,
    val interTestDelay: Long,
)
