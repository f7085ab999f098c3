/*
 * Computes ping statistics from PingTime samples, treating only positive-duration samples as
 * received. Each statistic is built lazily on first access, so sentCount counts every sample while
 * the time figures use only received ones.
 */
package ping

class ListPingSummary(pings: List<PingTime>) : PingSummary {

    private val positivePings = pings.filter { it.duration > 0 }

    val sentCount = pings.size
    val receivedCount: Int by lazy { positivePings.size }

    /**
     * Example: 10 sent and 7 received gives (10 - 7) * 100.0 / 10 = 30.0; an empty list gives 0.0
     * instead of dividing by zero.
     */
    val lossPercent: Double by lazy {
        if (sentCount == 0) {
            0.0
        } else {
            (sentCount - receivedCount) * 100.0 / sentCount
        }
    }

    val averageTime: Double? by lazy {
        if (positivePings.isEmpty()) {
            null
        } else {
            positivePings.map { it.duration }.average()
        }
    }

    override val minTime: Double? by lazy { positivePings.map { it.duration }.min() }

    val maxTime: Double? by lazy { positivePings.map { it.duration }.max() }

    val stdDev: Double? by lazy {
        if (positivePings.isEmpty()) {
            null
        } else {
            val mean = averageTime!!
            val squares = positivePings.sumByDouble { Math.pow(mean - it.duration, 2.0) }
            Math.pow(squares / receivedCount, 0.5)
        }
    }
}
