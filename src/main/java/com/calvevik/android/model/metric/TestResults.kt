/*
 * Defines a container for one run's results: run identifiers, cache and error fields, and one
 * result per test type that is stored with set and read back with get.
 */
package com.calvevik.android.model.metric

import com.calvevik.android.TestType
import com.calvevik.android.model.metric.result.IResult
import java.io.Serializable

interface TestResults : Serializable {
    var uuid: String?
    var testId: String?
    var cached: Boolean
    var submission: String?
    var errorCode: Int?
    var errorMessage: String?

    fun set(type: TestType, result: IResult?)
    fun get(type: TestType): IResult?
}
