/*
 * Blanks out fields of collected device and test environment metrics according to SKRedactions
 * flags. processRedactions walks one object's properties by reflection and finds the SKRedactable
 * of the same name in the matching redaction object. It overwrites each flagged mutable field in
 * place with a type-based sentinel from setRedactionByClassifier. Each pass covers only one level,
 * so processTestEnvironmentRedaction makes a separate call for every sub-object of the beginning
 * and end snapshots, and for nested ones such as location accuracy and the telephony parts.
 */
package com.calvevik.android.model.redactor

import com.calvevik.android.model.metric.DeviceEnvironment
import com.calvevik.android.model.metric.Environment
import com.calvevik.android.model.metric.TestEnvironment
import com.calvevik.android.model.redaction.SKRedactable
import com.calvevik.android.model.redaction.SKRedactions
import kotlin.reflect.KClassifier
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

class RedactorImpl : Redactor {

    /**
     * One single-level pass: only the direct fields of the device environment are checked, nothing
     * nested, and null comes back as null.
     */
    override fun processDeviceEnvironmentRedaction(
        redactions: SKRedactions,
        environment: DeviceEnvironment?
    ): DeviceEnvironment? = processRedactions(redactions.deviceEnvironment, environment)


    override fun processTestEnvironmentRedaction(
        redactions: SKRedactions,
        environment: TestEnvironment?
    ): TestEnvironment? {
        val redactionsEnvData = redactions.testEnvironment
        // These stay null when the matching snapshot is absent, so the copied result keeps null
        // there.
        var beginning: Environment? = null
        var end: Environment? = null

        if (environment == null) {
            return environment
        }

        environment.beginning?.let { beginningEnv ->
            val location = processRedactions(
                redactionsEnvData.location,
                environment.beginning?.location
            )
            // The result is discarded because redaction happens in place on the accuracy object
            // that location already references, a level the location pass does not descend into.
            processRedactions(
                redactionsEnvData.location.accuracy,
                location?.accuracy
            )

            val memory = processRedactions(
                redactionsEnvData.memory,
                environment.beginning?.memory
            )

            val network = processRedactions(
                redactionsEnvData.network,
                environment.beginning?.network
            )

            val wifi = processRedactions(
                redactionsEnvData.wifi,
                environment.beginning?.wifi
            )

            val dhcp = processRedactions(
                redactionsEnvData.dhcp,
                environment.beginning?.dhcp
            )

            val crossTraffic = processRedactions(
                redactionsEnvData.crossTraffic,
                environment.beginning?.crossTraffic
            )

            val telephony = processRedactions(
                redactionsEnvData.telephony,
                environment.beginning?.telephony
            )

            // The same in-place pattern applies to the three telephony sub-objects, which the
            // one-level telephony pass leaves untouched.
            processRedactions(
                redactionsEnvData.telephony.cellularNetworkInfo,
                telephony?.cellularNetworkInfo
            )
            processRedactions(
                redactionsEnvData.telephony.cellularStrengthInfo,
                telephony?.cellularStrengthInfo
            )
            processRedactions(
                redactionsEnvData.telephony.telephonyDisplayNetworkType,
                telephony?.telephonyDisplayNetworkType
            )

            // copy is shallow, so the redacted nested objects are the same instances the input
            // environment holds, and the input is changed as well.
            beginning = beginningEnv.copy(
                location = location,
                telephony = telephony,
                memory = memory,
                wifi = wifi,
                dhcp = dhcp,
                network = network,
                crossTraffic = crossTraffic
            )
        }

        // Mirrors the beginning block for the end snapshot, using the same redaction flags.
        environment.end?.let { endEnviroment ->
            val location = processRedactions(
                redactionsEnvData.location,
                environment.end?.location
            )
            processRedactions(
                redactionsEnvData.location.accuracy,
                location?.accuracy
            )

            val memory = processRedactions(
                redactionsEnvData.memory,
                environment.end?.memory
            )

            val network = processRedactions(
                redactionsEnvData.network,
                environment.end?.network
            )

            val wifi = processRedactions(
                redactionsEnvData.wifi,
                environment.end?.wifi
            )

            val dhcp = processRedactions(
                redactionsEnvData.dhcp,
                environment.end?.dhcp
            )

            val crossTraffic = processRedactions(
                redactionsEnvData.crossTraffic,
                environment.end?.crossTraffic
            )

            val telephony =
                processRedactions(
                    redactionsEnvData.telephony,
                    environment.end?.telephony
                )

            processRedactions(
                redactionsEnvData.telephony.cellularNetworkInfo,
                telephony?.cellularNetworkInfo
            )
            processRedactions(
                redactionsEnvData.telephony.cellularStrengthInfo,
                telephony?.cellularStrengthInfo
            )
            processRedactions(
                redactionsEnvData.telephony.telephonyDisplayNetworkType,
                telephony?.telephonyDisplayNetworkType
            )


            end = endEnviroment.copy(
                location = location,
                telephony = telephony,
                memory = memory,
                wifi = wifi,
                dhcp = dhcp,
                network = network,
                crossTraffic = crossTraffic
            )
        }

        // Only beginning and end are replaced; other top-level fields of environment carry over
        // without redaction.
        val returnValue = environment.copy(
            beginning = beginning,
            end = end
        )

        return returnValue
    }

    /**
     * Picks the replacement by declared type regardless of nullability; for example, a redacted
     * Int? field becomes Int.MAX_VALUE. Any other type throws, but only when a field of that type
     * is actually flagged.
     */
    private fun setRedactionByClassifier(clazz: KClassifier?): Any = when (clazz) {
        Int::class -> Int.MAX_VALUE
        Long::class -> Long.MAX_VALUE
        Double::class -> Double.MAX_VALUE
        String::class -> ""
        else -> throw RuntimeException("Unable to redact property type $clazz")
    }

    // Overwrites every non-null mutable property of obj whose same-named SKRedactable in redactions is redacted
    private fun <T : Any> processRedactions(
        redactions: Any,
        obj: T?
    ): T? {
        // Null input returns null without reading redactions.
        val targetValue = obj ?: return obj

        // Inherited properties are included, and each is matched by name only, so a field with no
        // same-named entry in redactions is left unchanged.
        for (property in targetValue::class.memberProperties) {
            // Null fields are skipped, so missing data stays null rather than becoming a sentinel.
            val marker = readInstanceProperty<Any?>(targetValue, property.name)

            // Only var properties can be written, so a flagged val field keeps its value.
            if ((property is KMutableProperty1<*, *>) && (marker != null)) {
                // Example: if the wifi object holds a mutable rssi of -60 and
                // redactions.rssi.isRedacted is true, rssi becomes Int.MAX_VALUE; a missing entry
                // or a false flag leaves -60.
                val isRedaction = readInstanceProperty<SKRedactable>(redactions, property.name)
                if (isRedaction?.isRedacted == true) {
                    property.setter.call(
                        targetValue,
                        setRedactionByClassifier(property.returnType.classifier)
                    )
                }
            }

        }
        // Returns the same, now modified instance.
        return obj
    }

    /**
     * Takes the first member with that name, functions included, reads it as a property, and
     * returns null when no member matches.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R> readInstanceProperty(instance: Any, propertyName: String): R? {
        val property = instance::class.members
            .firstOrNull { it.name == propertyName } as KProperty1<Any, *>?
        return property?.get(instance) as R?
    }

}
