/*
 * Result of schema building: the runner factories to execute and the server they target, which is
 * null when no server was selected.
 */
package com.calvevik.one.speed_test_runner.schemaBuilder.model

import com.calvevik.android.IRunnerFactory
import com.calvevik.android.TestType
import com.calvevik.android.model.agent.runner.properties.ITestProperties
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.android.network.server.Server

data class SchemaData(
    val schema: List<IRunnerFactory<TestType, ITestProperties, IResult>>,
    val server: Server?
)
