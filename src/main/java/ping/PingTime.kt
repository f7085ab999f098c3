/*
 * One ping sample; duration clamps negative spans to 0.0, which summaries treat as lost.
 */
package ping

data class PingTime(val startTime: Double, val endTime: Double) {
    val duration = (endTime - startTime).coerceAtLeast(0.0)
}
