package com.calvevik.android.bdc.data.api.model.mapper

import com.google.gson.Gson
import com.calvevik.android.bdc.data.api.model.mapper.model.DeviceType
import com.calvevik.android.bdc.data.api.model.mapper.model.TempTests
import com.calvevik.android.bdc.data.api.model.request.BDCBody
import com.calvevik.android.bdc.data.api.model.request.BDCSubmission
import com.calvevik.android.bdc.data.api.model.request.BDCSubmitMetricsRequest
import com.calvevik.android.bdc.data.api.model.request.BDCTest
import com.calvevik.android.model.SKSchemaVersion
import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.android.model.dto.request.SubmitMetricsRequest
import com.calvevik.android.model.metric.TestEnvironment
import com.calvevik.android.util.toUTCStringWithOffset

/**
 * Always yields a one-element list. uniqueId prefers the device environment id over
 * uniqueIdentifier. Missing telephony gives "0" codes.
 */
private fun SubmitMetricsRequest.createSubmissions(
    environment: TestEnvironment?,
    bdcTest: BDCTest,
    uniqueIdentifier: String?
) = listOf(BDCSubmission(
    timestamp = timestamp?.toUTCStringWithOffset(),
    manufacturer = DeviceType.ANDROID.tag,
    product = data?.deviceEnvironment?.manufacturer,
    model = data?.deviceEnvironment?.model,
    systemVersion = data?.deviceEnvironment?.operatingSystemVersion,
    deviceType = null,
    uniqueId = data?.deviceEnvironment?.id ?: uniqueIdentifier,
    appId = appName,
    appVersion = data?.metaData?.applicationVersion,
    operatorName = environment?.beginning?.telephony?.cellularOperatorName.defaultIfNullOrEmpty("no_cellular"),
    operatorCountryCode = environment?.beginning?.telephony?.simCountryCode ?: "0",
    operatorMobileNetworkCode = environment?.beginning?.telephony?.simNetworkCode ?: "0",
    networkCountryCode = data?.deviceEnvironment?.mobileCountryCode,
    networkMobileNetworkCode = data?.deviceEnvironment?.mobileNetworkCode,
    inVehicle = inVehicle,
    externalAntenna = externalAntenna,
    scheduledTest = scheduledTest,
    data = bdcTest
))

/**
 * Whitespace-only counts as empty, e.g. "  " gives defaultValue, but a non-blank value is returned
 * untrimmed, e.g. " abc " stays " abc ".
 */
fun String?.defaultIfNullOrEmpty(defaultValue: String): String =
    if (this?.filterNot { it.isWhitespace() }.isNullOrEmpty()) defaultValue else orEmpty()

/**
 * Round-trips through JSON to reshape results of unknown type into TempTests; Gson drops fields
 * TempTests does not declare.
 */
private fun getTempTests(results: Any?): TempTests {
    val gson = Gson()
    val resultJson = gson.toJson(results)
    return gson.fromJson(resultJson, TempTests::class.java)
}

private fun SubmitMetricsRequest.toBDCBody(uniqueIdentifier: String?): BDCBody {
    val tempData = getTempTests(this.data?.results)
    val environment = toTestEnvironment(tempData)
    // An invalid submission is filed as OTHER; a valid one with a null submissionCategory gets a
    // null category.
    val category = if (isValidSubmission(tempData, submissionCategory)) submissionCategory?.tag else SKSubmissionCategory.OTHER.tag
    return BDCBody(
        category = category,
        contactDetails = contactDetails,
        submissions = createSubmissions(environment, toBDCTest(tempData), uniqueIdentifier)
    )
}

/**
 * anonymousToken carries panelId only when anonymised is exactly true; null is treated as not
 * anonymous.
 */
fun SubmitMetricsRequest.toBDCRequestBody(uniqueIdentifier: String? = null): BDCSubmitMetricsRequest {
    return BDCSubmitMetricsRequest(
        isAnonymous = anonymised,
        anonymousToken = if (anonymised == true) panelId else null,
        accountToken = agentId,
        schemaVersion = SKSchemaVersion.V2.value,
        body = toBDCBody(uniqueIdentifier)
    )
}
