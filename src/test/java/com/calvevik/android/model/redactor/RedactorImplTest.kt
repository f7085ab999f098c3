/*
 * Checks RedactorImpl on test and device environments. SKRedactions flags chosen fields with a
 * marker whose isRedacted is true. The redactor returns environments in which each flagged field
 * becomes a sentinel and every other field keeps its value, at both the beginning and the end. As
 * the assertions show, flagged doubles become Double.MAX_VALUE, ints become Int.MAX_VALUE, longs
 * become Long.MAX_VALUE and strings become empty. A null test environment gives null.
 */
package com.calvevik.android.model.redactor

import com.calvevik.android.model.metric.DeviceEnvironment
import com.calvevik.android.model.metric.Environment
import com.calvevik.android.model.metric.TestEnvironment
import com.calvevik.android.model.metric.environment.Accuracy
import com.calvevik.android.model.metric.environment.Location
import com.calvevik.android.model.metric.environment.Memory
import com.calvevik.android.model.metric.environment.Other
import com.calvevik.android.model.metric.environment.Telephony
import com.calvevik.android.model.redaction.SKRedactable
import com.calvevik.android.model.redaction.SKRedactions
import com.calvevik.android.model.state.CellularNetworkInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RedactorImplTest {

    /**
     * A single shared marker. Assigning it to a field of SKRedactions flags that field.
     */
    private val redacted = SKRedactable(isRedacted = true)

    /**
     * Both ends are built by this same function, so any difference after redaction comes from the
     * redactor alone. The address, operator name, cell identity 42 and tracking area code 7 give a
     * flagged and an unflagged value of each kind.
     */
    private fun environment() = Environment(
        Other(false),
        Location(51.5, -0.12, Accuracy(8, 3), "1 High St", null, null, null, null),
        Telephony(
            "mobile", "4g", "234", "10", "Op", "234", "10", "Op",
            CellularNetworkInfo(networkType = "LTE", cellIdentity = 42L, trackingAreaCode = 7),
            null, null, null
        ),
        Memory(10, 20, 30),
        null, null, null, null,
    )

    @Test
    fun flaggedValuesBecomeSentinelsAtBothEndsAndTheRestStays() {
        val redactions = SKRedactions().apply {
            testEnvironment.location.latitude = redacted
            testEnvironment.location.address = redacted
            testEnvironment.location.accuracy.horizontal = redacted
            testEnvironment.telephony.simOperatorName = redacted
            testEnvironment.telephony.cellularNetworkInfo.cellIdentity = redacted
            testEnvironment.memory.appUsed = redacted
        }

        val result = RedactorImpl().processTestEnvironmentRedaction(
            redactions, TestEnvironment(environment(), environment())
        )!!

        // Each flagged field is checked beside an unflagged sibling, such as latitude beside
        // longitude, so blanking whole objects would fail the test.
        for (end in listOf(result.beginning!!, result.end!!)) {
            assertEquals(Double.MAX_VALUE, end.location!!.latitude, 0.0)
            assertEquals(-0.12, end.location!!.longitude, 0.0)
            assertEquals("", end.location!!.address)
            assertEquals(Int.MAX_VALUE, end.location!!.accuracy.horizontal)
            assertEquals(3, end.location!!.accuracy.vertical)
            assertEquals("", end.telephony!!.simOperatorName)
            assertEquals("Op", end.telephony!!.cellularOperatorName)
            assertEquals(Long.MAX_VALUE, end.telephony!!.cellularNetworkInfo!!.cellIdentity)
            assertEquals(7, end.telephony!!.cellularNetworkInfo!!.trackingAreaCode)
            assertEquals(Int.MAX_VALUE, end.memory!!.appUsed)
            assertEquals(20, end.memory!!.deviceUsed)
        }
    }

    @Test
    fun deviceEnvironmentRedactionAndNullEnvironment() {
        val redactions = SKRedactions().apply { deviceEnvironment.model = redacted }
        val device = DeviceEnvironment(null, "Op", "gb", "234", "10", "Android 15", "Maker", "M1", null, null)

        val result = RedactorImpl().processDeviceEnvironmentRedaction(redactions, device)!!

        assertEquals("", result.model)
        assertEquals("Maker", result.manufacturer)
        assertNull(RedactorImpl().processTestEnvironmentRedaction(redactions, null))
    }
}
