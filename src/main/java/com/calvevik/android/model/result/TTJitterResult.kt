/*
 * Holds a TT jitter measurement: packet counts, jitter, loss, latency and MOS, all nullable.
 */
package com.calvevik.android.model.result

import com.calvevik.android.model.metric.TestEnvironment
import com.calvevik.android.model.metric.result.IResult

data class TTJitterResult(
    val unitId: Int?,
    val target: String?,
    val address: String?,
    val packetSize: Int?,
    val streamRate: Int?,
    val duration: Long?,
    val txupstream: Int?,
    val txdownstream: Int?,
    val rxupstream: Int?,
    val rxdownstream: Int?,
    val jitterUp: Double?,
    val jitterDown: Double?,
    val loss: Double?,
    val latency: Number?,
    val mos: Double?,
    val successes: Int?,
    val failures: Int?,
    override var intermediates: Map<Int, Int>? = null,
    override var environment: TestEnvironment? = TestEnvironment(),
) : IResult {
    /**
     * Multiplies the packets sent upstream plus downstream by packetSize, counting nulls as 0; 100
     * plus 50 packets of size 160 give 24000. The sum is converted to Long before multiplying, so
     * the product cannot overflow Int.
     */
    override fun getUsage(): Long =
        ((txupstream ?: 0) + (txdownstream ?: 0)).toLong() * (packetSize ?: 0)
    /**
     * Uses the same rule as the other TT results: exactly one success and no failures.
     */
    override fun isSuccess(): Boolean = successes == 1 && failures == 0
}
