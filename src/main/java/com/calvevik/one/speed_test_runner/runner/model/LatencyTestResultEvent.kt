/*
 * Latency test update holding latency, jitter and packet loss as strings, plus loading and error
 * flags.
 */
package com.calvevik.one.speed_test_runner.runner.model

data class LatencyTestResultEvent(
    val latency: String? = null,
    val jitter: String? = null,
    val packetLoss: String? = null,
    val loading: Boolean = false,
    val error: Boolean = false
) : BaseTestResultEvent()
