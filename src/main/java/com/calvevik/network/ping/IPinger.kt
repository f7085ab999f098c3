/*
 * Declares a pinger that returns ping timings for a host over a duration defaulting to 2000 ms.
 */
package com.calvevik.network.ping

import ping.PingTime
import java.util.concurrent.TimeUnit

interface IPinger {
    fun ping(hostname: String, durationMillis: Long = TimeUnit.SECONDS.toMillis(2)): List<PingTime>
}
