/*
 * Declares the summary contract; create() wraps a sample list in ListPingSummary.
 */
package ping

interface PingSummary {
    val minTime: Double?

    companion object {
        fun List<PingTime>.create(): PingSummary {
            return ListPingSummary(this)
        }
    }
}
