/*
 * Implements the HTTP settings contract as a serializable data class, so equality, hashing and
 * copy all come from the constructor values.
 */
package com.calvevik.android.model.agent.runner.properties.impl

import com.calvevik.android.model.agent.runner.properties.IHttpTestProperties
import java.io.Serializable

/**
 * Constructor order differs from the interface's member order, so positional arguments must follow
 * this list.
 */
data class HttpTestProperties(
    override val host: String?,
    override val port: String,
    override val duration: String,
    override val numConcurrentConnections: Int,
    override val updateInterval: Float,
    override val maximumTransferSize: Int,
    override val binarySubdirectory: String,
    override val binarySize: Int
) : IHttpTestProperties, Serializable
