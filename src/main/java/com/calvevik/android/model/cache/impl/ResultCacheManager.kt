/*
 * Builds metric submission requests from test results, sends them through the interactor as V1 or
 * V2 bodies, and caches results whose send failed in a retryable way. submit builds the request
 * with buildRequest and passes it to submitRequest, which checks the agent id, sends, and records
 * the outcome on the TestResults through manage. manage appends to storage whenever the outcome is
 * marked for caching. submitRemaining drains storage while connected, rebuilds the submit options
 * from each cached V2 body and resubmits through submit, so an entry that fails retryably again is
 * appended again.
 */
package com.calvevik.android.model.cache.impl

import com.calvevik.android.SKSdk
import com.calvevik.android.bdc.data.api.model.mapper.toBDCRequestBody
import com.calvevik.android.bdc.data.api.model.request.SKContactDetails
import com.calvevik.android.extensions.toBdcSubmission
import com.calvevik.android.extensions.toJson
import com.calvevik.android.model.SKSchemaVersion
import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.android.model.SkTestConditions
import com.calvevik.android.model.cache.IResultCacheManager
import com.calvevik.android.model.cache.IResultCacheStorage
import com.calvevik.android.model.dto.Result
import com.calvevik.android.model.dto.request.SubmitMetricsRequest
import com.calvevik.android.model.interactor.impl.SubmitMetricsInteractor
import com.calvevik.android.model.metric.Metrics
import com.calvevik.android.model.metric.TestResults
import com.calvevik.android.model.metric.environment.MetaData
import com.calvevik.android.model.redaction.SKRedactions
import com.calvevik.android.model.redactor.Redactor
import com.calvevik.android.model.redactor.RedactorImpl
import com.calvevik.android.model.state.IDeviceState
import com.calvevik.android.model.state.ILocalStore
import com.calvevik.android.model.state.INetworkState
import com.calvevik.android.util.toUTCString
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Suppress("LongParameterList")
class ResultCacheManager(
    private val storage: IResultCacheStorage,
    private val deviceState: IDeviceState,
    private val networkState: INetworkState,
    private val interactor: SubmitMetricsInteractor,
    private val appLocalStore: ILocalStore,
    private val appVersion: Int,
    private val source: String? = null,
    private val anonymise: Boolean = false,
    private val panelId: Int?,
    private val appName: String? = null,
    private val redactor: Redactor = RedactorImpl()
) : IResultCacheManager {

    companion object {
        private val TAG = ResultCacheManager::class.java.simpleName
    }

    /**
     * Pulls every dependency from SKSdk; the redactor keeps its RedactorImpl default.
     */
    constructor(skSdk: SKSdk) : this(
        skSdk.cacheStorage,
        skSdk.deviceState,
        skSdk.networkState,
        skSdk.metricsInteractor,
        skSdk.store,
        skSdk.version,
        skSdk.source,
        skSdk.anonymise,
        skSdk.panelId,
        skSdk.appName
    )

    /**
     * The anonymise value decides both how device information is gathered and whether an agent id
     * goes into the request.
     */
    @Suppress("LongMethod", "ComplexMethod", "LongParameterList", "TooGenericExceptionCaught")
    private fun buildRequest(
        measurement: TestResults,
        dataTag: String,
        testMode: String,
        contactDetails: SKContactDetails? = null,
        testConditions: SkTestConditions? = null,
        scheduledTest: Boolean? = null,
        submissionCategory: SKSubmissionCategory? = null,
        redactions: SKRedactions? = null
    ): SubmitMetricsRequest {
        // Shadows the constructor flag when redactions are given: with the constructor flag false
        // and redactions.anonymise true, the request is anonymised and agentId is null.
        val anonymise = redactions?.anonymise ?: anonymise
        var deviceEnvironment = deviceState.getDeviceInformation(
            anonymise,
            dataTag,
            testMode
        )
        // A null result from the redactor leaves the unredacted environment in place; only a
        // non-null result replaces it.
        redactions?.let { redactions ->
            redactor.processDeviceEnvironmentRedaction(redactions, deviceEnvironment)?.let {
                deviceEnvironment = it
            }
        }
        val metrics = Metrics(
            deviceEnvironment,
            measurement,
            MetaData(deviceState.getApplicationVersion())
        )
        // The device timestamp is taken when the request is built, so a cached entry that is
        // resubmitted carries the time of the retry.
        return SubmitMetricsRequest(
            version = appVersion,
            agentId = if (!anonymise) appLocalStore.agentIdentifier() else null,
            panelId = panelId,
            anonymised = anonymise,
            source = source,
            metrics = metrics,
            testConditionPerformedInVehicle = testConditions?.testConductedInVehicle,
            testConditionUsedExternalAntenna = testConditions?.externalAntennaUsed,
            contactDetails = contactDetails,
            scheduledTest = scheduledTest,
            submissionCategory = submissionCategory,
            appDeviceTimestamp = System.currentTimeMillis().toUTCString(),
            appName = appName
        )
    }

    /**
     * This check reads the request's own anonymised flag, so a request with no agent id passes
     * only when it was built as anonymised.
     */
    private fun isValid(request: SubmitMetricsRequest) = request.agentId != null || request.anonymised == true

    /**
     * Writes the outcome onto the same TestResults instance that submit returns, so callers read
     * testId and errors from it; only cache = true appends it to storage.
     */
    private fun manage(
        testResults: TestResults,
        testId: String?,
        cache: Boolean,
        submission: String?,
        errorCode: Int?,
        errorMessage: String?

    ) {
        testResults.testId = testId
        testResults.cached = cache
        testResults.submission = submission
        testResults.errorCode = errorCode
        testResults.errorMessage = errorMessage
        if (cache) storage.append(testResults)
    }

    /**
     * A request built without an agent id and not anonymised gets one more try with a freshly read
     * agentIdentifier before it is rejected.
     */
    private suspend fun submitRequest(
        request: SubmitMetricsRequest,
        testResults: TestResults,
        schemaVersion: SKSchemaVersion?
    ): TestResults {
        val submittedRequest = if (isValid(request)) {
            request
        } else {
            request.copy(agentId = appLocalStore.agentIdentifier())
        }

        var requestBody: Any? = null

        // If the store still has no agent id, the result is cached with an "Invalid request"
        // message and nothing is sent, so submitRemaining can retry it later.
        if (!isValid(submittedRequest)) {
            manage(
                testResults = testResults,
                testId = null,
                cache = true,
                submission = requestBody.toJson(),
                errorCode = null,
                errorMessage = "Invalid request"
            )
            return testResults
        }

        // The send runs in GlobalScope.async and is awaited at once. requestBody is set inside the
        // block, so the JSON recorded afterwards is the body actually sent. V2 converts the
        // request using the store's uniqueIdentifier.
        val mResult = GlobalScope.async {
            val result = if (schemaVersion == SKSchemaVersion.V2) {
                val body = submittedRequest.toBDCRequestBody(appLocalStore.uniqueIdentifier())
                requestBody = body
                interactor.submitMetricsV2(body)
            } else {
                requestBody = submittedRequest
                interactor.submitMetricsV1(submittedRequest)
            }
            result
        }
        // Success is not cached and takes its testId from the response body. Status 400, 422 and
        // 500 are recorded but dropped. Any other status, and any exception, is cached for retry.
        when (val result = mResult.await()) {
            is Result.Success -> manage(
                testResults = testResults,
                testId = result.body?.testId,
                cache = false,
                submission = requestBody.toJson(),
                errorCode = null,
                errorMessage = null
            )
            is Result.Error -> {
                // Bad request, unprocessable entity and server errors are not retried from the cache
                if (result.statusCode == 400 ||
                    result.statusCode == 422 ||
                    result.statusCode == 500
                ) {
                    // For example, a 422 sets errorCode 422 and cache false, so the entry is kept
                    // out of storage and not retried.
                    manage(
                        testResults = testResults,
                        testId = null,
                        cache = false,
                        submission = requestBody.toJson(),
                        errorCode = result.statusCode,
                        errorMessage = result.message
                    )
                } else {
                    // For example, a 404 or 503 sets the error fields and appends the result, so
                    // the next submitRemaining pass resends it.
                    manage(
                        testResults = testResults,
                        testId = null,
                        cache = true,
                        submission = requestBody.toJson(),
                        errorCode = result.statusCode,
                        errorMessage = result.message
                    )
                }
            }
            is Result.Exception -> manage(
                testResults = testResults,
                testId = null,
                cache = true,
                submission = requestBody.toJson(),
                errorCode = null,
                errorMessage = result.exception?.message
            )
        }

        return testResults
    }

    /**
     * Returns the same testResults instance it was given, updated by manage with the outcome.
     */
    override suspend fun submit(
        testResults: TestResults,
        dataTag: String,
        testMode: String,
        contactDetails: SKContactDetails?,
        testConditions: SkTestConditions?,
        scheduledTest: Boolean?,
        submissionCategory: SKSubmissionCategory?,
        schemaVersion: SKSchemaVersion?,
        redactions: SKRedactions?
    ): TestResults {
        return submitRequest(
            request = buildRequest(
                testResults,
                dataTag,
                testMode,
                contactDetails,
                testConditions,
                scheduledTest,
                submissionCategory,
                redactions
            ),
            testResults = testResults,
            schemaVersion = schemaVersion
        )
    }

    /**
     * Returns at once when offline or when storage is empty.
     */
    override suspend fun submitRemaining(listener: IResultCacheManager.Listener, schemaVersion: SKSchemaVersion?) {
        if (!networkState.isConnected) return

        val size = storage.size()
        if (size == 0) return

        // size is read once before the loop, so a pass pops at most that many entries, even though
        // failed resubmissions append new ones during the loop.
        for (i in 1..size) {
            // A null pop leaves response null, so nothing is submitted and no listener call is
            // made for that step.
            val entry = storage.pop()
            // Only V2 submissions are decoded; for V1 the contact details, scheduled flag and
            // category are null, the vehicle and antenna conditions default to false, and
            // anonymise defaults to the manager's flag.
            val bdcSubmitMetricsRequest = if (schemaVersion == SKSchemaVersion.V2) entry?.submission?.toBdcSubmission() else null

            val response = entry?.let {
                val contactDetails = bdcSubmitMetricsRequest?.body?.contact
                // Only the first submission in the cached body supplies these conditions; an empty
                // or missing list makes getOrNull(0) null, and both flags fall back to false.
                val testConditions = SkTestConditions(
                    testConductedInVehicle = bdcSubmitMetricsRequest?.body?.submissions?.getOrNull(0)?.inVehicle ?: false,
                    externalAntennaUsed = bdcSubmitMetricsRequest?.body?.submissions?.getOrNull(0)?.externalAntenna ?: false
                )
                val scheduledTest = bdcSubmitMetricsRequest?.body?.submissions?.getOrNull(0)?.scheduledTest
                val submissionCategory = bdcSubmitMetricsRequest?.body?.submissionCategory
                // The cached tag is matched against each enum tag; a null or unknown tag gives a
                // null category.
                val submissionCategoryValue = SKSubmissionCategory.values().firstOrNull { it.tag == submissionCategory }
                // Redactions are never null here; the constructor's anonymise flag is used when
                // the cached entry carries no anonymised value.
                val redactions = SKRedactions(anonymise = bdcSubmitMetricsRequest?.anonymised ?: anonymise)
                submit(
                    testResults = it,
                    contactDetails = contactDetails,
                    testConditions = testConditions,
                    scheduledTest = scheduledTest,
                    submissionCategory = submissionCategoryValue,
                    schemaVersion = schemaVersion,
                    redactions = redactions
                )
            }

            // Only resubmissions that got a testId reach the listener, which is called on the main
            // dispatcher. A 3000 ms pause follows each such item, while failed items go on without
            // waiting.
            if (response?.testId != null) {
                withContext(Dispatchers.Main) {
                    listener.onCacheItemFlushed(response)
                }
                delay(TimeUnit.MILLISECONDS.toMillis(3000L))
            }
        }
    }
}
