/*
 * Defines what every test result provides: optional intermediates and environment, data used
 * through getUsage, and a success verdict.
 */
package com.calvevik.android.model.metric.result

import com.calvevik.android.model.metric.TestEnvironment
import java.io.Serializable

interface IResult : Serializable {
    var intermediates: Map<Int, Int>?
    var environment: TestEnvironment?
    fun getUsage(): Long
    fun isSuccess(): Boolean
}
