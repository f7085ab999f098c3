/*
 * Checks that ListPingSummary counts the PingTime whose two values are equal as lost: 4 sent, 3
 * received, 25% loss. The other times, second value minus first, are 10, 20 and 30, giving average
 * 20, min 10 and max 30.
 */
package ping

import org.junit.Assert.assertEquals
import org.junit.Test

class ListPingSummaryTest {

    @Test
    fun zeroDurationPingsCountAsLostAndStayOutOfTheTimes() {
        val summary = ListPingSummary(
            listOf(PingTime(0.0, 10.0), PingTime(5.0, 25.0), PingTime(1.0, 1.0), PingTime(3.0, 33.0))
        )

        assertEquals(4, summary.sentCount)
        assertEquals(3, summary.receivedCount)
        assertEquals(25.0, summary.lossPercent, 1e-9)
        assertEquals(20.0, summary.averageTime!!, 1e-9)
        assertEquals(10.0, summary.minTime!!, 1e-9)
        assertEquals(30.0, summary.maxTime!!, 1e-9)
        // Population deviation of 10, 20 and 30.
        assertEquals(Math.sqrt(200.0 / 3), summary.stdDev!!, 1e-9)
    }
}
