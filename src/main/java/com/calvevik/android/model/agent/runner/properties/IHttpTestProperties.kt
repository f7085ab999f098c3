/*
 * Defines the serializable HTTP test settings that implementations expose on top of
 * ITestProperties.
 */
package com.calvevik.android.model.agent.runner.properties

import java.io.Serializable

interface IHttpTestProperties : ITestProperties, Serializable {
    val duration: String
    /**
     * Host is the only nullable setting here, so implementations may leave it unset.
     */
    val host: String?
    val port: String
    val updateInterval: Float
    val numConcurrentConnections: Int
    val maximumTransferSize: Int
    val binarySubdirectory: String
    val binarySize: Int
}
