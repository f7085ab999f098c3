/*
 * Groups a host, port, path and size describing one speed-test target.
 */
package com.calvevik.one.executor

data class SpeedTestConfig(
    val hostname: String,
    val port: Int,
    val path: String,
    val size: Int
)
