/*
 * Holds a base URL plus connection and transfer timeouts for a browsing test, as a serializable
 * value.
 */
package com.calvevik.android.model.agent.runner.properties.impl

import com.calvevik.android.model.agent.runner.properties.ITestProperties
import java.io.Serializable

data class BrowsingTestProperties(
    val baseUrl: String,
    val connectionTimeout: Long,
    val transferTimeout: Long
) : ITestProperties, Serializable
