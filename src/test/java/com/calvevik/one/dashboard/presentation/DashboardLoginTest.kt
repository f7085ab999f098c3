package com.calvevik.one.dashboard.presentation

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParser
import com.calvevik.android.awaitOnMain
import com.calvevik.android.model.state.impl.LocalStore
import com.calvevik.one.authorization.presentation.AuthorizationFragment
import com.calvevik.one.authorization.presentation.AuthorizationViewModel
import com.calvevik.android.model.dto.Result
import com.calvevik.one.core.model.domain.Unit
import com.calvevik.one.core.model.dto.LoginRequest
import com.calvevik.one.core.model.dto.LoginResponse
import com.calvevik.one.core.model.dto.dashboard.ChartResultPeriod
import com.calvevik.one.core.model.dto.dashboard.HistoricalResultMetric
import com.calvevik.one.core.model.interactor.HistoricalResultInteractor
import com.calvevik.one.core.model.interactor.LoginInteractor
import com.calvevik.one.core.model.interactor.RefreshTokenInteractor
import com.calvevik.one.core.network.client.AuthorizationClient
import com.calvevik.one.core.network.client.HistoricalResultClient
import com.calvevik.one.dashboard.R
import com.calvevik.one.dashboard.model.repository.DashboardRepository
import com.calvevik.one.dashboard.presentation.fragment.ChartFragment
import com.calvevik.one.di.BaseUrlModule
import com.calvevik.one.di.HttpClientModule
import com.calvevik.one.di.NetworkingModule
import com.calvevik.one.results.LegacyScreensApp
import com.calvevik.stub.server.StandInServer
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The dashboard through the two screens DashboardActivity hosts, over the clients the DI
 * modules build: the login fragment shows the credentials error for a wrong password and with the
 * right one stores the tokens and reports the login; the download chart fragment then shows the
 * unit's average from the stand-in's analytics. (DashboardActivity itself is Hilt-injected and
 * starts only with App; this host stands where it would.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LegacyScreensApp::class)
class DashboardLoginTest {

    class Host : AppCompatActivity(), AuthorizationFragment.Listener {
        /**
         * Set by onAuthenticated so the test can wait for the login to be reported.
         */
        var authenticated = false
        override fun onAuthenticated() { authenticated = true }
        override fun onResetPasswordClicked() {}
    }

    /**
     * JUnit makes a new instance for each test, so the server is started once per test.
     */
    private val server = StandInServer.start()

    /**
     * Built the same way as in HistoricalResultClientTest, from the DI module factories.
     */
    private fun authorizationClient() = AuthorizationClient().apply {
        client = HttpClientModule().provideOkHttpClient()
        retrofit = NetworkingModule.provideRetrofit(BaseUrlModule.provideBaseURL(), NetworkingModule.provideJson(), client)
    }

    /** The host activity holding the view models the screens take from their activity. */
    private fun host(dashboard: DashboardViewModel, login: AuthorizationViewModel? = null): Host {
        val controller = Robolectric.buildActivity(Host::class.java)
        // The theme goes on the activity before setup runs onCreate, so the fragments' layouts
        // inflate with the app theme.
        controller.get().setTheme(com.calvevik.one.R.style.AppTheme)
        val host = controller.setup().get()
        // The factory returns the prebuilt instances. The get calls put them into the activity's
        // ViewModelStore, so a fragment asking its activity for these classes receives them.
        // Without a login model, only DashboardViewModel is registered.
        ViewModelProvider(host, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = (if (modelClass == DashboardViewModel::class.java) dashboard else login) as T
        }).run { get(DashboardViewModel::class.java); login?.let { get(AuthorizationViewModel::class.java) } }
        return host
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndTheRightOneTheUnitsMetrics() {
        // The UK locale makes number formatting use a dot, which the "16.0" assertion depends on.
        Locale.setDefault(Locale.UK)
        // One timestamp serves both fields, so the submission falls inside the current period the
        // chart asks for.
        val now = OffsetDateTime.now(ZoneOffset.UTC).toString()
        // One submitted download of 2 000 000 bytes/s (16 Mbps) for the analytics to average.
        server.submissionsV1.add(JsonParser.parseString(
            """{"app_device_timestamp":"$now","metrics":{"results":{"download":{"throughput":2000000,"utc_datetime":"$now"}}}}"""
        ).asJsonObject)

        val authClient = authorizationClient()
        val refresh = RefreshTokenInteractor(authClient)
        val store = LocalStore(RuntimeEnvironment.getApplication())
        // The same refresh interactor serves the view model and the client, and the client reads
        // tokens from the store the login fills.
        val dashboard = DashboardViewModel(refresh, DashboardRepository(HistoricalResultInteractor(HistoricalResultClient(null, store, refresh))))
        val host = host(dashboard, AuthorizationViewModel(LoginInteractor(authClient)))
        val login = AuthorizationFragment.create()
        val chart = ChartFragment.create(HistoricalResultMetric.DOWNLOAD_SPEED)
        // Both fragments go into android.R.id.content in one commitNow, so both views exist as
        // soon as it returns.
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, login).add(android.R.id.content, chart).commitNow()
        val form = login.requireView()
        // Fills the form and presses login; the result arrives asynchronously.
        fun logIn(password: String) {
            form.findViewById<TextView>(R.id.et_email_address).text = "tester@example.com"
            form.findViewById<TextView>(R.id.et_password).text = password
            form.findViewById<TextView>(R.id.btn_login).performClick()
        }

        logIn("wrong-horse")
        val message = form.findViewById<View>(R.id.error_alert).findViewById<TextView>(R.id.alert_message)
        // The error text is set asynchronously once the server answers, hence the wait.
        awaitOnMain(5_000) { message.text.isNotEmpty() }
        assertEquals(host.getString(R.string.invalid_credentials), message.text.toString())
        // A failed login clears the password field.
        assertEquals("", form.findViewById<TextView>(R.id.et_password).text.toString())

        logIn("correct-horse")
        awaitOnMain(5_000) { host.authenticated }
        // The successful login stored the access and refresh tokens in LocalStore.
        val token = store.accessToken()
        assertNotNull(store.refreshToken())

        // As DashboardActivity.onAuthenticated and its unit selector then do.
        var units: List<Unit>? = null
        // observeForever needs no lifecycle owner; initialise with the stored token then loads the
        // units.
        dashboard.units.observeForever { units = it }
        dashboard.initialise(token)
        awaitOnMain(5_000) { units != null }
        // Selecting a unit is what makes the chart fetch its data.
        dashboard.selectedUnit.postValue(units!!.first())
        val average = chart.requireView().findViewById<TextView>(R.id.chart_average)
        awaitOnMain(5_000) { dashboard.downloadMetricData.value != null }
        // Worked: 2_000_000 bytes/s × 8 / 1_000_000 = 16 Mbps, shown with one decimal under the UK
        // locale.
        assertEquals("16.0", average.text.toString())
        assertEquals(host.getString(R.string.mbps_unit), chart.requireView().findViewById<TextView>(R.id.chart_average_unit).text.toString())
    }

    /**
     * DashboardActivity's start: a stored session whose refresh token is still valid is renewed
     * (no login panel, the new access token names the units); one past its expiry, or refused by
     * the service, asks for the login.
     */
    @Test
    fun aStoredSessionIsRenewedAtStartAndAnExpiredOrRefusedOneAsksForLogin() {
        val authClient = authorizationClient()
        val refresh = RefreshTokenInteractor(authClient)
        // No store here; the tokens come in through initialiseWithCredentials.
        val dashboard = DashboardViewModel(refresh, DashboardRepository(HistoricalResultInteractor(HistoricalResultClient(null, null, refresh))))
        // A real login, so the refresh token below is one the server accepts.
        val loginData = runBlocking { LoginInteractor(authClient).login(LoginRequest("tester@example.com", "correct-horse")) }
            .let { (it as Result.Success<LoginResponse>).body!!.loginData!! }
        var loginRequired: Boolean? = null
        var units: List<Unit>? = null
        dashboard.loginRequired.observeForever { loginRequired = it }
        dashboard.units.observeForever { units = it }
        // An expiry one hour ahead, passed as the refresh token's expiry.
        val later = System.currentTimeMillis() + 3_600_000

        // A valid, unexpired refresh token leads to renewal and units, and the login panel is not
        // requested.
        runBlocking { dashboard.initialiseWithCredentials(loginData.accessToken, loginData.refreshToken!!.token, later) }
        awaitOnMain(5_000) { units != null }
        assertEquals(false, loginRequired)
        // refreshTokenData holds the renewed access token.
        assertNotNull(dashboard.refreshTokenData.value!!.accessToken)

        // Reset, so the next wait sees a newly posted value rather than the old one.
        loginRequired = null
        // An expiry 1 ms in the past must lead to the login.
        runBlocking { dashboard.initialiseWithCredentials(loginData.accessToken, loginData.refreshToken!!.token, System.currentTimeMillis() - 1) }
        awaitOnMain(5_000) { loginRequired != null }
        assertEquals(true, loginRequired)

        loginRequired = null
        // An unknown refresh token is refused by the server, which also leads to the login.
        runBlocking { dashboard.initialiseWithCredentials(loginData.accessToken, "unknown", later) }
        awaitOnMain(5_000) { loginRequired != null }
        assertEquals(true, loginRequired)
    }

    /** A period chosen before any unit loads nothing: the chart shows its error panel. */
    @Test
    fun aPeriodChosenBeforeAnyUnitShowsTheChartsErrorPanel() {
        val store = LocalStore(RuntimeEnvironment.getApplication())
        // A stored access token, so the chart's failure comes from the missing unit rather than
        // from a missing token.
        store.putAccessToken("stored")
        val refresh = RefreshTokenInteractor(authorizationClient())
        val dashboard = DashboardViewModel(refresh, DashboardRepository(HistoricalResultInteractor(HistoricalResultClient(null, store, refresh))))
        val chart = ChartFragment.create(HistoricalResultMetric.LATENCY)
        // Hosted without an AuthorizationViewModel, since no login form is shown.
        host(dashboard).supportFragmentManager.beginTransaction().add(android.R.id.content, chart).commitNow()

        // YEAR is chosen while no selectedUnit was ever posted.
        dashboard.selectedPeriod.postValue(ChartResultPeriod.YEAR)
        val error = chart.requireView().findViewById<View>(R.id.error_container)
        awaitOnMain(5_000) { error.visibility == View.VISIBLE }
        // The loading panel is hidden while the error panel shows.
        assertEquals(View.GONE, chart.requireView().findViewById<View>(R.id.loading_container).visibility)
    }
}
