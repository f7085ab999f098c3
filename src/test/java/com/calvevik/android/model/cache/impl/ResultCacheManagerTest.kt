package com.calvevik.android.model.cache.impl

import org.robolectric.RuntimeEnvironment
import com.calvevik.android.DOWNLOAD
import com.calvevik.android.LATENCY
import com.calvevik.android.SKSdk
import com.calvevik.android.UPLOAD
import com.calvevik.android.model.SKSchemaVersion
import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.android.model.SkTestConditions
import com.calvevik.android.model.domain.HttpResult
import com.calvevik.android.model.domain.LatencyResult
import com.calvevik.android.model.metric.Environment
import com.calvevik.android.model.metric.TestEnvironment
import com.calvevik.android.model.metric.TestResults
import com.calvevik.android.model.metric.TestResultsImpl
import com.calvevik.android.model.metric.environment.Accuracy
import com.calvevik.android.model.metric.environment.Location
import com.calvevik.android.model.metric.environment.Memory
import com.calvevik.android.model.metric.environment.Network
import com.calvevik.android.model.metric.environment.Other
import com.calvevik.android.model.metric.environment.Telephony
import com.calvevik.android.model.state.CellularNetworkInfo
import com.calvevik.android.model.state.impl.LocalStore
import com.calvevik.android.util.BaseUrl
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.security.KeyStore
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Submission of a finished run through the SDK's own client against a local HTTPS server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResultCacheManagerTest {

    private val server = MockWebServer()
    /**
     * Request bodies keyed by path. The server's thread writes them and the tests read them, and a
     * second request to the same path replaces the first body.
     */
    private val bodies = mutableMapOf<String, String>()
    /**
     * The response code for every ingest request. 200 gives a success body with test id T-1, and
     * any other code gives an error body with that code.
     */
    private var status = 200

    @Before
    fun setUp() {
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build()
        // The trust store is a temp file because the javax.net.ssl properties take a path. It is
        // deleted when the JVM exits.
        val trustStore = File.createTempFile("trust", ".p12").apply { deleteOnExit() }
        KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("stand-in", certificate.certificate)
            trustStore.outputStream().use { store(it, "secret".toCharArray()) }
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore.path)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("javax.net.ssl.trustStorePassword", "secret")

        // With false the server does not act as a tunnelling proxy, so clients speak TLS to it
        // directly.
        server.useHttps(
            HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false
        )
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path ?: ""
                // Only the two ingest paths are recorded. Any other path gets 404 and leaves the
                // bodies map unchanged.
                if (!path.startsWith("/ingest/cell-survey") && !path.startsWith("/ingest/mobile-sdk")) {
                    return MockResponse().setResponseCode(404)
                }
                // The lock is needed because dispatch runs on the server's threads while the tests
                // read the map.
                synchronized(bodies) { bodies[path] = request.body.readUtf8() }
                return if (status == 200) {
                    MockResponse().setBody("""{"success":true,"test_id":"T-1"}""")
                } else {
                    MockResponse().setResponseCode(status).setBody("""{"error":{"message":"refused"}}""")
                }
            }
        }
        server.start()
        // The port is known only after start(), so the base URL property is set here.
        System.setProperty(BaseUrl.PROPERTY, "https://127.0.0.1:${server.port}")

        // The agent and device ids set here come back as agent_id or account_token, and as
        // device_id, in the request bodies.
        LocalStore(RuntimeEnvironment.getApplication()).apply {
            putInstallationComplete(true)
            putAgentIdentifier("agent-1")
            putUniqueIdentifier("device-1")
        }
    }

    @After
    fun tearDown() {
        // Clearing the property stops later tests from sending to this server's port after it
        // shuts down.
        System.clearProperty(BaseUrl.PROPERTY)
        server.shutdown()
    }

    private fun manager(): Pair<ResultCacheManager, ResultCacheStorage> {
        // Builds a new SKSdk on each call with panel 7 and app name one, and the V1 test reads
        // both back from the body. The cast expects the SDK's cache storage to be a
        // ResultCacheStorage.
        val sdk = SKSdk(RuntimeEnvironment.getApplication(), panelId = 7, appName = "one")
        return ResultCacheManager(sdk) to sdk.cacheStorage as ResultCacheStorage
    }

    /**
     * A cellular environment with operator Op, one LTE cell with identity 42 and a connected
     * mobile network. It is used for both the start and the end of every result.
     */
    private fun cellularEnvironment() = Environment(
        Other(true),
        Location(51.5, -0.12, Accuracy(8, 3), null, "2026-12-17T10:00:00Z", null, 1.5f, 0.5f),
        Telephony(
            "mobile", "4g", "234", "10", "Op", "234", "10", "Op",
            null, null, null, null,
            cells = listOf(CellularNetworkInfo(networkType = "LTE", cellIdentity = 42L, cellConnection = 1))
        ),
        Memory(10, 20, 30),
        null,
        null,
        Network("connected", 13, "LTE", "mobile", true, true, true, false, false),
        null,
    )

    /**
     * A run with uuid RUN-1 holding download, upload and latency results. The tests look for these
     * values in the bodies: the download's 6 000 000 bytes and 1 200 000 throughput, the upload's
     * 3 000 000 bytes, and the latency's 25 400.
     */
    private fun finishedRun(): TestResults = TestResultsImpl().apply {
        uuid = "RUN-1"
        val environment = TestEnvironment(cellularEnvironment(), cellularEnvironment())
        set(DOWNLOAD, HttpResult("2026-12-17T10:00:00+00:00", "2026-12-17T10:00:00+0000", "dl.example", 1, 0, 3, 5_000_000, 1_000_000, 20_000, 6_000_000, 1_200_000, environment = environment))
        set(UPLOAD, HttpResult("2026-12-17T10:01:00+00:00", "2026-12-17T10:01:00+0000", "ul.example", 1, 0, 3, 5_000_000, 1_000_000, 10_000, 3_000_000, 600_000, environment = environment))
        set(LATENCY, LatencyResult("2026-12-17T10:02:00+00:00", "2026-12-17T10:02:00+0000", "lat.example", 1, 0, 0, 160, 64_000, 5_000_000, 200, 198, 1_500, 25_400, 4.2, environment = environment))
    }

    /**
     * Every call passes in-vehicle conditions, the consumer challenge category and no schedule, so
     * only the schema version differs between the V1 and V2 tests.
     */
    private fun submit(results: TestResults, schemaVersion: SKSchemaVersion) = runBlocking {
        manager().first.submit(
            testResults = results,
            contactDetails = null,
            testConditions = SkTestConditions(testConductedInVehicle = true),
            scheduledTest = false,
            submissionCategory = SKSubmissionCategory.CONSUMER_CHALLENGE,
            schemaVersion = schemaVersion,
            redactions = null,
        )
    }

    /**
     * Throws when the body is missing or is not a JSON object, for example when no request reached
     * that path.
     */
    private fun json(text: String?): JsonObject = JsonParser.parseString(text).asJsonObject

    @Test
    fun v1RequestCarriesTheRunAndTheAgent() {
        val results = submit(finishedRun(), SKSchemaVersion.V1)

        assertEquals("T-1", results.testId)
        assertFalse(results.cached)
        val body = json(bodies["/ingest/cell-survey"])
        assertEquals("agent-1", body["agent_id"].asString)
        assertEquals(7, body["panel_id"].asInt)
        assertEquals("one", body["app_name"].asString)
        assertTrue(body["test_condition_performed_in_vehicle"].asBoolean)
        val run = body["metrics"].asJsonObject["results"].asJsonObject
        assertEquals(1_200_000, run["download"].asJsonObject["throughput"].asInt)
        assertEquals(6_000_000, run["download"].asJsonObject["bytes_transferred"].asInt)
        assertEquals(25_400, run["latency"].asJsonObject["round_trip_time"].asInt)
        assertEquals("RUN-1", run["uuid"].asString)
    }

    @Test
    fun bdcRequestMapsEachTestWithItsCellsAndLocations() {
        // V2 is posted to the mobile-sdk path, with the submission wrapped under body and the
        // agent id sent as account_token.
        submit(finishedRun(), SKSchemaVersion.V2)

        val body = json(bodies["/ingest/mobile-sdk"])
        assertEquals("agent-1", body["account_token"].asString)
        assertEquals(2, body["schema_version"].asInt)
        val inner = body["body"].asJsonObject
        // Cellular with locations at both ends keeps the asked category.
        assertEquals("consumer_challenge", inner["submission_category"].asString)
        val submission = inner["submissions"].asJsonArray[0].asJsonObject
        assertEquals("device-1", submission["device_id"].asString)
        assertEquals("Op", submission["provider_name"].asString)
        assertTrue(submission["in_vehicle"].asBoolean)
        val tests = submission["tests"].asJsonObject
        val download = tests["download"].asJsonObject
        assertEquals(1_200_000, download["throughput"].asInt)
        assertEquals(6_000_000, download["bytes"].asInt)
        assertEquals("mobile", download["connection_type"].asString)
        assertEquals(2, download["locations"].asJsonArray.size())
        val cell = download["cells"].asJsonArray[0].asJsonObject
        // The environment records 4g and LTE, and the cell's generation arrives as 4G.
        assertEquals("4G", cell["network_generation"].asString)
        assertEquals(42, cell["cell_id"].asInt)
        assertEquals(25_400, tests["latency"].asJsonObject["latency_millis"].asInt)
        assertEquals(3_000_000, tests["upload"].asJsonObject["bytes"].asInt)
    }

    @Test
    fun rejectedSubmissionIsDropped() {
        // A 422 is a final refusal. The result is not cached, it carries the code, and the storage
        // stays empty.
        status = 422
        val (manager, storage) = manager()
        val results = runBlocking {
            manager.submit(finishedRun(), contactDetails = null, testConditions = null, scheduledTest = null,
                submissionCategory = null, schemaVersion = SKSchemaVersion.V1, redactions = null)
        }

        assertFalse(results.cached)
        assertEquals(422, results.errorCode)
        assertEquals(0, storage.size())
    }

    @Test
    fun unavailableServerKeepsTheRunForLater() {
        // A 503 keeps the run. The result is flagged as cached with the code, and popping the
        // storage gives back RUN-1.
        status = 503
        val (manager, storage) = manager()
        val results = runBlocking {
            manager.submit(finishedRun(), contactDetails = null, testConditions = null, scheduledTest = null,
                submissionCategory = null, schemaVersion = SKSchemaVersion.V1, redactions = null)
        }

        assertTrue(results.cached)
        assertEquals(503, results.errorCode)
        assertEquals(1, storage.size())
        assertEquals("RUN-1", storage.pop()?.uuid)
    }
}
