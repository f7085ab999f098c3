/*
 * Applies SKRedactions to a device environment or a test environment. Both methods accept a
 * nullable environment and return a nullable one, which the implementation may alter.
 */
package com.calvevik.android.model.redactor

import com.calvevik.android.model.metric.DeviceEnvironment
import com.calvevik.android.model.metric.TestEnvironment
import com.calvevik.android.model.redaction.SKRedactions

interface Redactor {
    fun processDeviceEnvironmentRedaction(
        redactions: SKRedactions,
        environment: DeviceEnvironment?
    ): DeviceEnvironment?

    fun processTestEnvironmentRedaction(
        redactions: SKRedactions,
        environment: TestEnvironment?
    ): TestEnvironment?
}
