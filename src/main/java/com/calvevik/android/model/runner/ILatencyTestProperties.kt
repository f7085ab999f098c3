/*
 * Declares the serializable, all-nullable settings for one latency run; the runner unwraps every
 * one with !!, so none may be null.
 */
package com.calvevik.android.model.runner

import com.calvevik.android.model.agent.runner.properties.ITestProperties

import java.io.Serializable

interface ILatencyTestProperties: ITestProperties, Serializable {
    val host: String?
    val port: String?
    val packetCount: String?
    val packetInterval: String?
    val percentile: Int?
    val pingIntervalMicroSecs: Int?
    val updateInterval: Float?
}
