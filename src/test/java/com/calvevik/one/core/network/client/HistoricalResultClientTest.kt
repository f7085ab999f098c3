package com.calvevik.one.core.network.client

import com.calvevik.android.model.dto.Result
import com.calvevik.android.model.state.impl.LocalStore
import com.calvevik.one.core.model.dto.DashboardMetricRequest
import com.calvevik.one.core.model.dto.DashboardMetricResponse
import com.calvevik.one.core.model.dto.LoginRequest
import com.calvevik.one.core.model.dto.LoginResponse
import com.calvevik.one.core.model.dto.dashboard.ChartResultPeriod
import com.calvevik.one.core.model.dto.dashboard.HistoricalResultMetric
import com.calvevik.one.core.model.interactor.HistoricalResultInteractor
import com.calvevik.one.core.model.interactor.LoginInteractor
import com.calvevik.one.core.model.interactor.RefreshTokenInteractor
import com.calvevik.one.di.BaseUrlModule
import com.calvevik.one.di.HttpClientModule
import com.calvevik.one.di.NetworkingModule
import com.calvevik.stub.server.StandInServer
import com.google.gson.JsonParser
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application, so App's start stays out of this test.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class HistoricalResultClientTest {

    private lateinit var server: StandInServer
    private lateinit var authClient: AuthorizationClient
    private val store = LocalStore(RuntimeEnvironment.getApplication())
    /**
     * Holds the server's original token lifetime so tearDown can put it back for later tests.
     */
    private var ttl = 0L

    @Before
    fun setUp() {
        server = StandInServer.start()
        ttl = server.settings.accessTokenTtlMillis
        // The client and retrofit are filled from the same DI module factories the app uses.
        authClient = AuthorizationClient().apply {
            client = HttpClientModule().provideOkHttpClient()
            retrofit = NetworkingModule.provideRetrofit(BaseUrlModule.provideBaseURL(), NetworkingModule.provideJson(), client)
        }
    }

    @After
    fun tearDown() {
        server.settings.accessTokenTtlMillis = ttl
    }

    /** Logs in with an access token that is stale at once, keeping the tokens where the app keeps them. */
    private fun logInStale(): String {
        // The lifetime is zero only around this login and is restored right after it, so the token
        // issued on renewal has the normal lifetime.
        server.settings.accessTokenTtlMillis = 0
        val login = runBlocking {
            LoginInteractor(authClient).login(LoginRequest(server.settings.dashboardUser, server.settings.dashboardPassword))
        } as Result.Success<LoginResponse>
        server.settings.accessTokenTtlMillis = ttl
        val data = login.body!!.loginData!!
        store.putAccessToken(data.accessToken)
        // The refresh token is stored too; the client renews from the store, which the
        // refused-token test relies on when it overwrites this value.
        store.putRefreshToken(data.refreshToken!!.token)
        return data.accessToken!!
    }

    /**
     * Fetches the download metric for unit "1" over a day through a client reading tokens from
     * this test's store.
     */
    private fun fetchDownload(accessToken: String): Result<DashboardMetricResponse> = runBlocking {
        HistoricalResultInteractor(HistoricalResultClient(null, store, RefreshTokenInteractor(authClient)))
            .fetchMetricData(accessToken, "1", DashboardMetricRequest(HistoricalResultMetric.DOWNLOAD_SPEED, ChartResultPeriod.DAY))
    }

    @Test
    fun aStaleAccessTokenIsRenewedOnceAndTheAnalyticsCallRetriedWithTheNewOne() {
        // Five hours back, truncated to the hour. Submissions at minutes 10 and 11 of that hour
        // fall into the same hourly point.
        val hour = OffsetDateTime.now(ZoneOffset.UTC).minusHours(5).truncatedTo(ChronoUnit.HOURS)
        listOf(1_000_000, 3_000_000).forEachIndexed { i, throughput ->
            server.submissionsV1.add(JsonParser.parseString(
                """{"metrics":{"results":{"download":{"utc_datetime":"${hour.plusMinutes(10L + i)}","throughput":$throughput}}}}"""
            ).asJsonObject)
        }
        val stale = logInStale()
        // Counted before the call, since earlier tests may already have renewed on this server.
        val renewsBefore = server.requests.count { it == "POST /renew" }

        val result = fetchDownload(stale) as Result.Success<DashboardMetricResponse>

        // The point is matched by instant, because the server's date string may carry a different
        // offset format than hour.
        val point = result.body!!.metricData!!.data!!.single { OffsetDateTime.parse(it.date).toInstant() == hour.toInstant() }
        // Worked: (1_000_000 + 3_000_000) / 2 = 2_000_000, the mean of the two submissions in that
        // hour.
        assertEquals(2_000_000.0, point.value, 0.0)
        // Exactly one renewal for the one stale call.
        assertEquals(renewsBefore + 1, server.requests.count { it == "POST /renew" })
        // The renewed access token replaced the stale one in the store.
        assertNotEquals(stale, store.accessToken())
    }

    @Test
    fun whenTheRefreshTokenIsRefusedTheFirst401IsReturnedWithoutRetry() {
        val stale = logInStale()
        // The server refuses this refresh token, so the renewal fails.
        store.putRefreshToken("not-a-token")
        val analyticsBefore = server.requests.count { it.startsWith("POST /units/1/analytics") }

        val result = fetchDownload(stale)

        assertEquals(401, (result as Result.Error).statusCode)
        // One more analytics request: the 401 was not retried.
        assertEquals(analyticsBefore + 1, server.requests.count { it.startsWith("POST /units/1/analytics") })
        // A failed renewal leaves the stored access token as it was.
        assertEquals(stale, store.accessToken())
    }

    @Test
    fun aWrongPasswordIsRefusedWith401() {
        val result = runBlocking {
            LoginInteractor(authClient).login(LoginRequest(server.settings.dashboardUser, "wrong"))
        }
        assertTrue(result is Result.Error && result.statusCode == 401)
    }
}
