/*
 * Converts a SubmitMetricsRequest into the BDC submission request. toBDCRequestBody fills the
 * envelope and calls toBDCBody. That method re-reads the raw results as TempTests through a Gson
 * round trip, then derives the test environment, the BDC test and the checked category from it.
 * createSubmissions then wraps the device, app and operator fields around that test.
 */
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
 * Always yields a one-element list. deviceId prefers the device environment id and only then uses
 * uniqueIdentifier. manufacturer holds the fixed Android tag, while product carries the device's
 * own manufacturer. Missing SIM codes become "0".
 */
private fun SubmitMetricsRequest.createSubmissions(
    environment: TestEnvironment?,
    bdcTest: BDCTest,
    uniqueIdentifier: String?
) = listOf(BDCSubmission(
    deviceTimestamp = appDeviceTimestamp?.toUTCStringWithOffset(),
    manufacturer = DeviceType.ANDROID.tag,
    product = metrics?.deviceEnvironment?.manufacturer,
    model = metrics?.deviceEnvironment?.model,
    systemVersion = metrics?.deviceEnvironment?.operatingSystemVersion,
    deviceType = null,
    deviceId = metrics?.deviceEnvironment?.id ?: uniqueIdentifier,
    appName = appName,
    appVersion = metrics?.metaData?.applicationVersion,
    providerName = environment?.beginning?.telephony?.cellularOperatorName.defaultIfNullOrEmpty("no_cellular"),
    operatorCountryCode = environment?.beginning?.telephony?.simCountryCode ?: "0",
    operatorMobileNetworkCode = environment?.beginning?.telephony?.simNetworkCode ?: "0",
    networkCountryCode = metrics?.deviceEnvironment?.mobileCountryCode,
    networkMobileNetworkCode = metrics?.deviceEnvironment?.mobileNetworkCode,
    inVehicle = testConditionPerformedInVehicle,
    externalAntenna = testConditionUsedExternalAntenna,
    scheduledTest = scheduledTest,
    tests = bdcTest
))

/**
 * Whitespace is stripped only for the test, and the original string is returned untouched: null or
 * "  " gives defaultValue, while " ab " returns " ab ". orEmpty() is only reached when the
 * receiver is non-null.
 */
fun String?.defaultIfNullOrEmpty(defaultValue: String): String =
    if (this?.filterNot { it.isWhitespace() }.isNullOrEmpty()) defaultValue else orEmpty()

/**
 * Serializing results to JSON and parsing them back maps any object onto TempTests by JSON field
 * names, so fields TempTests lacks are dropped.
 */
private fun getTempTests(results: Any?): TempTests {
    val gson = Gson()
    val resultJson = gson.toJson(results)
    return gson.fromJson(resultJson, TempTests::class.java)
}

private fun SubmitMetricsRequest.toBDCBody(uniqueIdentifier: String?): BDCBody {
    val tempData = getTempTests(this.metrics?.results)
    val environment = tempData.toTestEnvironment()
    // The request's own category tag is kept only when tempData accepts it for that category;
    // otherwise the submission is filed under OTHER.
    val category = if (tempData.isValidSubmission(submissionCategory)) submissionCategory?.tag else SKSubmissionCategory.OTHER.tag
    return BDCBody(
        submissionCategory = category,
        contact = contactDetails,
        submissions = createSubmissions(environment, tempData.toBDCTest(), uniqueIdentifier)
    )
}

/**
 * uniqueIdentifier only fills deviceId when the device environment has no id.
 */
fun SubmitMetricsRequest.toBDCRequestBody(uniqueIdentifier: String? = null): BDCSubmitMetricsRequest {
    return BDCSubmitMetricsRequest(
        anonymised = anonymised,
        panelId = if (anonymised == true) panelId else null,
        accountToken = agentId,
        schemaVersion = SKSchemaVersion.V2.value,
        body = toBDCBody(uniqueIdentifier)
    )
}
