/*
 * Holds a TT download measurement: totals, rates, warmup and connection details, all nullable.
 */
package com.calvevik.android.model.result

import com.calvevik.android.model.metric.TestEnvironment
import com.calvevik.android.model.metric.result.IResult

data class TTDownloadResult(
    val unitId: Int?,
    val target: String?,
    val address: String?,
    val fetchTime: Long?,
    val bytesTotal: Long?,
    val bytesSec: Number?,
    val bytesSecInterval: Long?,
    val warmupTime: Long?,
    val warmupBytes: Long?,
    val sequence: Int?,
    val threads: Int?,
    val tcpRetransmissions: Int?,
    val ipVersion: Int?,
    val successes: Int?,
    val failures: Int?,
    override var intermediates: Map<Int, Int>? = null,
    override var environment: TestEnvironment? = TestEnvironment(),
) : IResult {
    /**
     * Adds warmup bytes to measured bytes, counting a missing part as 0. For example, bytesTotal
     * 5000000 with warmupBytes null gives 5000000.
     */
    override fun getUsage(): Long = (bytesTotal ?: 0L) + (warmupBytes ?: 0L)
    /**
     * Succeeds only with exactly 1 success and 0 failures; nulls, 2 successes or any failure
     * return false.
     */
    override fun isSuccess(): Boolean = successes == 1 && failures == 0
}
