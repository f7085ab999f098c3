/*
 * Carries the nullable token and unit id handed to a TT test run as its properties.
 */
package com.calvevik.android.model.runner

import com.calvevik.android.model.agent.runner.properties.ITestProperties
import java.io.Serializable

data class TTProperties(
    val token: String?,
    val unitId: Int?,
) : ITestProperties, Serializable
