/*
 * Holds one set of latency settings as a serializable data class, so equals, hashCode and copy
 * come from the seven constructor values.
 */
package com.calvevik.android.model.runner

import com.calvevik.android.model.agent.runner.properties.ITestProperties

import java.io.Serializable

data class LatencyTestProperties(
    override val host: String?,
    override val port: String?,
    override val packetCount: String?,
    override val packetInterval: String?,
    override val percentile: Int?,
    override val pingIntervalMicroSecs: Int?,
    override val updateInterval: Float?
) : ILatencyTestProperties, ITestProperties, Serializable
