/*
 * Runs a schema of test runners and builds one TestResults per run, with environment snapshots,
 * progress samples and environment deltas for each test. The setters store the submission
 * settings, and setSchema must be called before start, since start reads schemaDescriptor at once.
 * start resets the run state and may move the submission category to OTHER when version 2
 * requirements are not met. It then starts cross-traffic monitoring, builds the runner queue and
 * hands control to the subclass's execute. onStarted, onProgress and appendResult do their
 * environment work on one single-thread dispatcher, so the shared environment maps and fields are
 * touched from one thread in submission order.
 */
package com.calvevik.android.model.agent

import android.Manifest
import android.location.Location

import androidx.lifecycle.Observer

import com.calvevik.android.IRunner
import com.calvevik.android.IRunnerFactory
import com.calvevik.android.SKSdk
import com.calvevik.android.TestType
import com.calvevik.android.bdc.data.api.model.request.SKContactDetails
import com.calvevik.android.bdc.data.api.model.request.isValid
import com.calvevik.android.extensions.checkPermissionStatus
import com.calvevik.android.extensions.diff
import com.calvevik.android.model.ErrorCode
import com.calvevik.android.model.SKSchemaVersion
import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.android.model.SkTestConditions
import com.calvevik.android.model.isValid
import com.calvevik.android.model.agent.runner.properties.ITestProperties
import com.calvevik.android.model.location.delegate.LocationDelegate
import com.calvevik.android.model.location.huawei.HuaweiLocationProvider
import com.calvevik.android.model.location.huawei.HuaweiLocationProviderImpl
import com.calvevik.android.model.metric.Environment
import com.calvevik.android.model.metric.EnvironmentDelta
import com.calvevik.android.model.metric.TestResults
import com.calvevik.android.model.metric.TestResultsImpl
import com.calvevik.android.model.metric.environment.Accuracy
import com.calvevik.android.model.metric.environment.Location as EnvironmentLocation
import com.calvevik.android.model.metric.environment.Other
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.android.model.redaction.SKRedactions
import com.calvevik.android.model.redactor.Redactor
import com.calvevik.android.model.redactor.RedactorImpl
import com.calvevik.android.model.requirement.SKRequirement
import com.calvevik.android.model.requirement.SKRequirementTestConditions
import com.calvevik.android.model.requirement.SKRequirementUserDetails
import com.calvevik.android.model.runner.TestDescriptor
import com.calvevik.android.model.state.CrossTrafficReport
import com.calvevik.android.model.youtube.YouTubeStatusEvent
import com.calvevik.android.network.crosstraffic.CrossTrafficDetector

import io.reactivex.disposables.CompositeDisposable

import java.util.Deque
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.Executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Subclasses supply the run loop, the inter-test delay, metric submission and the terminal
 * callbacks, and call appendResult to file each test's result.
 */
abstract class BaseTestAgent(
    private val skSdk: SKSdk,
    override var terminateOnError: Boolean,
    override var supportsFailOver: Boolean,
    override var scheduledTest: Boolean,
    override var continuousTestCacheListener: ITestAgent.ContinuousTestCacheListener? = null
) : ITestAgent {

    override var listener: ITestAgent.Listener? = null

    /**
     * Written by start and cancel and read across threads; cancel does nothing while it is false,
     * so a second cancel has no effect.
     */
    @Volatile
    internal var isRunning = false

    /**
     * Fed by the cross-traffic subscription only while a currentTest is set; its upload form goes
     * into every environment snapshot.
     */
    val crossTrafficReport = CrossTrafficReport()

    internal var continuousCounter = 0

    /**
     * A new container is made on each start and disposed by cancel.
     */
    internal var subscriptions: CompositeDisposable? = null
    /**
     * Built by prepareSchema in descriptor order; reading it before the first start throws, as it
     * is lateinit.
     */
    lateinit var schema: Deque<IRunner<TestType, ITestProperties, IResult>>
    lateinit var schemaDescriptor: List<IRunnerFactory<TestType, ITestProperties, IResult>>
    /**
     * Looked up by submissionCategory, and only for version 2 schemas.
     */
    internal var requirements: Map<SKSubmissionCategory, List<SKRequirement>>? = null

    internal var contactDetails: SKContactDetails? = null
    internal var testConditions: SkTestConditions? = null
    internal var submissionCategory: SKSubmissionCategory? = null
    internal var schemaVersion: SKSchemaVersion? = null
    /**
     * Null marks the agent as idle, which makes cross-traffic updates be ignored.
     */
    var currentTest: IRunner<out TestType, out ITestProperties, IResult>? = null

    /**
     * initialise sets at most one of these two location sources, chosen by whether the device is
     * Huawei.
     */
    internal var locationDelegate: LocationDelegate? = null
    internal var huaweiLocationProvider: HuaweiLocationProvider? = null

    internal var redactions: SKRedactions? = null
    internal val redactor: Redactor = RedactorImpl()

    override var results: TestResults = TestResultsImpl()
    /**
     * Maps a progress offset to the reported value times 1000 for the test in progress;
     * appendResult copies and then clears it.
     */
    internal val intermediates: MutableMap<Int, Int> = mutableMapOf()
    /**
     * Uses the same offset keys as intermediates and holds only non-empty environment differences.
     */
    internal var deltas: MutableMap<Int, Array<EnvironmentDelta>> = mutableMapOf()
    /**
     * A single thread, so all queued environment work runs one task at a time in submission order.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    internal var initialEnvironment: Environment? = null
    /**
     * Null until the first progress sample after onStarted, so that sample is compared with
     * initialEnvironment.
     */
    internal var currentEnvironment: Environment? = null

    abstract fun submitMetrics()

    override abstract fun onComplete(type: TestType, result: IResult?)

    override abstract fun onCancelled(type: TestType)

    override abstract fun onError(type: TestType, result: IResult?, errorCode: ErrorCode?)

    abstract fun determineInterTestDelay(testType: TestType): Long

    abstract fun execute()

    override fun cancel() {
        if (!isRunning) return

        isRunning = false

        subscriptions?.dispose()
        // Removal is posted to the main thread, like the matching observeForever calls, and uses
        // the same observer instance.
        GlobalScope.launch(Dispatchers.Main) {
            locationDelegate?.removeObserver(locationObserver)
        }
    }

    override fun initialise() {
        // Without fine or background location permission, no location source is started;
        // getLocation still reads whatever the store holds.
        if (skSdk.context.checkPermissionStatus(Manifest.permission.ACCESS_FINE_LOCATION) ||
            skSdk.context.checkPermissionStatus(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        ) {
            if (!skSdk.deviceState.deviceIsHuawei()) {
                locationDelegate = LocationDelegate(skSdk.context)
                GlobalScope.launch(Dispatchers.Main) {
                    locationDelegate?.observeForever(locationObserver)
                }
            } else {
                huaweiLocationProvider = HuaweiLocationProviderImpl(skSdk.context)
                // The Huawei provider is started on GlobalScope's default dispatcher rather than
                // the main thread.
                GlobalScope.launch { huaweiLocationProvider?.startLocationProvider() }
            }
        }
    }

    override fun onInitialised(type: TestType) {
        listener?.onInitialised(type)
    }

    override fun onProgress(event: YouTubeStatusEvent) {
        listener?.onProgress(event)
    }

    override fun onProgress(type: TestType, value: Double, progress: Double, duration: Double) {
        GlobalScope.launch(dispatcher) {
            // duration is truncated before scaling: progress 50 with duration 10.9 gives 0.5 × 10
            // = 5, and value 12.345 is stored as 12345.
            val i = ((progress / 100.0) * duration.toLong()).toInt()
            intermediates[i] = (value * 1000).toInt()

            // The sample runs asynchronously, so the listener below may be told of progress before
            // the sample is stored.
            populateDeltas()?.toTypedArray()?.let { newDeltas ->
                if (newDeltas.isNotEmpty()) {
                    deltas[i] = newDeltas
                }
            }
        }

        listener?.onProgress(type, value, progress)
    }

    override fun onStarted(type: TestType) {
        // Blocks so initialEnvironment is captured before the listener hears of the start, and
        // ordered ahead of any later sampling on the same thread. This test's deltas start from it.
        runBlocking(dispatcher) {
            initialEnvironment = getEnvironmentData()
            currentEnvironment = null

            listener?.onStarted(type)
        }
    }

    /**
     * Each factory gets a descriptor holding this agent as callback target, its target and type,
     * and the delay the subclass picks for that type.
     */
    fun prepareSchema() {
        val test = schemaDescriptor.map {
            val delay = determineInterTestDelay(it.testType)
            val target = it.testTarget
            val type = it.testType

            it.create(TestDescriptor(this, target, type, delay))
        }

        schema = LinkedList(test)
    }

    override fun setContactDetails(name: String?, email: String?, phone: String?) {
        contactDetails = SKContactDetails(name, email, phone)
    }

    override fun setRedactions(redactions: SKRedactions) {
        this.redactions = redactions
    }

    override fun setRequirements(requirements: Map<SKSubmissionCategory, List<SKRequirement>>) {
        this.requirements = requirements
    }

    override fun setSchema(input: List<IRunnerFactory<TestType, ITestProperties, IResult>>) {
        schemaDescriptor = input
    }

    override fun setSchemaVersion(schemaVersion: SKSchemaVersion) {
        this.schemaVersion = schemaVersion
    }

    override fun setSubmissionCategory(submissionCategory: SKSubmissionCategory) {
        this.submissionCategory = submissionCategory
    }

    override fun setTestConditions(conditions: SkTestConditions) {
        testConditions = conditions
    }

    override fun start() {
        // An empty schema reports completion with no results and leaves isRunning false.
        if (schemaDescriptor.isEmpty()) {
            listener?.onAllComplete(null)

            return
        }

        // For version 2 schemas with unmet requirements, the run is filed under OTHER instead of
        // the chosen category.
        if (schemaVersion == SKSchemaVersion.V2 && !requirementsAreMet()) {
            submissionCategory = SKSubmissionCategory.OTHER
        }

        continuousCounter = 0
        isRunning = true
        results = TestResultsImpl()
        // A fresh results object and upper-case random id are made for each run.
        results.uuid = UUID.randomUUID().toString().uppercase()

        subscriptions = CompositeDisposable()
        subscriptions?.add(
            CrossTrafficDetector.start(skSdk.context)
                .subscribe {
                    if (!isInactive()) crossTrafficReport.update(it)
                }
        )
        GlobalScope.launch(Dispatchers.Main) {
            locationDelegate?.observeForever(locationObserver)
        }

        // The queue is rebuilt from the descriptors on every start, so delays are decided again
        // each run.
        prepareSchema()
        execute()
    }

    /**
     * Only the latitude and longitude reads are guarded; a location is made only when both are
     * present, and the accuracy values are cut to whole numbers.
     */
    private fun getLocation(): EnvironmentLocation? {
        var latitudeString: String? = null
        var longitudeString: String? = null

        try {
            latitudeString = skSdk.store.latitude()
        } catch (exception: Exception) {
            // left as null
        }

        try {
            longitudeString = skSdk.store.longitude()
        } catch (exception: Exception) {
            // left as null
        }

        val timeString = skSdk.store.latLngTime()
        val speedString = skSdk.store.speed()
        val speedAccuracyString = skSdk.store.speedAccuracy()
        val accuracy = skSdk.store.horizontalAccuracy().toInt()
        val vertical = skSdk.store.verticalAccuracy().toInt()

        var locationData: EnvironmentLocation? = null

        if (latitudeString != null && longitudeString != null) {
            locationData = EnvironmentLocation(
                latitudeString.toDouble(),
                longitudeString.toDouble(),
                Accuracy(accuracy, vertical),
                null,
                timeString,
                null,
                speedString,
                speedAccuracyString
            )
        }

        return locationData
    }

    val locationObserver = Observer<Location> { }

    /**
     * True when no test is current; used to drop cross-traffic updates between tests.
     */
    private fun isInactive(): Boolean {
        return currentTest == null
    }

    /**
     * Each section depends on current state: telephony needs a SIM card, DHCP data needs Wi-Fi or
     * Ethernet, Wi-Fi data needs Wi-Fi, and network data needs a connection.
     */
    suspend fun getEnvironmentData(): Environment {
        val isNsa = skSdk.internalNetworkState.isNrConnected()
        val telephony = skSdk.internalNetworkState.fetchTelephonyInformation(isNsa)
            .takeIf { skSdk.networkState.hasSimCard() }

        val dhcpInfo = if (skSdk.networkState.isConnectedWifi || skSdk.networkState.isConnectedEthernet)
            skSdk.networkState.dhcpInformation else null

        return Environment(
            Other(skSdk.store.accessToken() != null),
            getLocation(),
            telephony,
            skSdk.deviceState.getMemoryInformation(),
            if (skSdk.networkState.isConnectedWifi) {
                // When anonymise is set, a copy of the Wi-Fi data is used with its sixth property
                // set to null.
                if (skSdk.anonymise)
                    skSdk.networkState.wifiInformation.let {
                        // anonymised copy: only the sixth property is cleared
                        it.copy(it.component1(), it.component2(), it.component3(), it.component4(), it.component5(), null)
                    }
                else skSdk.networkState.wifiInformation
            } else null,
            dhcpInfo,
            if (skSdk.networkState.isConnected) skSdk.internalNetworkState.fetchNetworkInformation(isNsa) else null,
            crossTrafficReport.convertForUpload()
        )
    }

    /**
     * The first call after onStarted compares initialEnvironment with a new snapshot, and each
     * later call compares the previous sample; it returns null if neither base exists. The new
     * snapshot always becomes currentEnvironment.
     */
    suspend fun populateDeltas(): List<EnvironmentDelta>? {
        val hasCurrentEnvironment = currentEnvironment != null
        val environmentData = getEnvironmentData()
        val comparisonBase = if (hasCurrentEnvironment) currentEnvironment else initialEnvironment

        val deltas = if (comparisonBase != null) comparisonBase.diff(environmentData) else null

        currentEnvironment = environmentData

        return deltas
    }

    /**
     * Maps each requirement to a validity flag; no requirements for the category, or no false
     * flag, counts as met. For example, valid contact details with invalid test conditions give
     * [true, false], which is not met.
     */
    private fun requirementsAreMet(): Boolean {
        return requirements?.get(submissionCategory).let { requirements ->
            val list: List<Boolean>? = requirements?.map {
                when (it) {
                    is SKRequirementUserDetails ->
                        contactDetails.isValid(it)

                    is SKRequirementTestConditions ->
                        testConditions.isValid(it)

                    else ->
                        throw RuntimeException("Unable to validate $submissionCategory $it")
                }
            }

            list?.contains(false) != true
        }
    }

    /**
     * Runs on the shared dispatcher, so it is queued behind progress samples launched earlier, and
     * it blocks the caller until the result is filled in.
     */
    fun appendResult(type: TestType, result: IResult?) = runBlocking(dispatcher) {
        // toMap copies, so the clears at the end do not empty the stored result; empty maps are
        // stored as null.
        result?.intermediates = if (intermediates.isNotEmpty()) intermediates.toMap() else null
        result?.environment?.beginning = initialEnvironment
        result?.environment?.end = getEnvironmentData()
        result?.environment?.deltas = if (deltas.isNotEmpty()) deltas.toMap() else null

        // Redactions change the environment before the result is stored.
        redactions?.let { redactor.processTestEnvironmentRedaction(it, result?.environment) }

        results.set(type, result)

        // Clearing here starts the next test's samples and deltas from empty.
        intermediates.clear()
        deltas.clear()
    }
}
