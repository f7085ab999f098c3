package com.calvevik.one.dashboard.presentation

import com.calvevik.android.awaitOnMain
import com.calvevik.android.model.state.impl.LocalStore
import com.calvevik.one.authorization.presentation.AuthorizationViewModel
import com.calvevik.one.core.model.domain.Unit
import com.calvevik.one.core.model.dto.authorization.LoginData
import com.calvevik.one.core.model.dto.dashboard.ChartResultPeriod
import com.calvevik.one.core.model.dto.dashboard.HistoricalResultMetric
import com.calvevik.one.core.model.dto.dashboard.MetricData
import com.calvevik.one.core.model.interactor.HistoricalResultInteractor
import com.calvevik.one.core.model.interactor.LoginInteractor
import com.calvevik.one.core.model.interactor.RefreshTokenInteractor
import com.calvevik.one.core.network.client.AuthorizationClient
import com.calvevik.one.core.network.client.HistoricalResultClient
import com.calvevik.one.dashboard.model.repository.DashboardRepository
import com.calvevik.one.di.BaseUrlModule
import com.calvevik.one.di.HttpClientModule
import com.calvevik.one.di.NetworkingModule
import com.calvevik.stub.server.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The dashboard (J7) as DashboardActivity and AuthorizationFragment join it, over the clients
 * the DI modules build: a wrong password gives the credentials error, the right one a login whose
 * token names the units, and the unit's metrics come from the stand-in's analytics.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DashboardLoginTest {

    private val server = StandInServer.start()

    private fun authorizationClient() = AuthorizationClient().apply {
        client = HttpClientModule().provideOkHttpClient()
        retrofit = NetworkingModule.provideRetrofit(BaseUrlModule.provideBaseURL(), NetworkingModule.provideJson(), client)
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneShowsTheUnitsMetrics() {
        val authClient = authorizationClient()
        val login = AuthorizationViewModel(LoginInteractor(authClient))
        var error: AuthorizationViewModel.AuthorizationError? = null
        var loginData: LoginData? = null
        login.errorState.observeForever { error = it }
        login.loginData.observeForever { loginData = it }

        runBlocking { login.login("tester@example.com", "wrong-horse") }
        awaitOnMain(5_000) { error != null }
        assertEquals(AuthorizationViewModel.AuthorizationError.INVALID_CREDENTIALS, error)
        assertNull(loginData)

        runBlocking { login.login("tester@example.com", "correct-horse") }
        awaitOnMain(5_000) { loginData != null }
        val token = loginData!!.accessToken!!

        val refresh = RefreshTokenInteractor(authClient)
        val store = LocalStore(RuntimeEnvironment.getApplication())
        val dashboard = DashboardViewModel(refresh, DashboardRepository(HistoricalResultInteractor(HistoricalResultClient(null, store, refresh))))
        var units: List<Unit>? = null
        var metrics: MetricData? = null
        dashboard.units.observeForever { units = it }
        dashboard.downloadMetricData.observeForever { metrics = it }
        dashboard.initialise(token)
        awaitOnMain(5_000) { units != null }
        assertEquals(server.settings.dashboardUnits.keys.first(), units!!.first().unitId)

        runBlocking { dashboard.loadMetricData(token, HistoricalResultMetric.DOWNLOAD_SPEED, units!!.first(), ChartResultPeriod.WEEK) }
        awaitOnMain(5_000) { metrics != null }
        assertNotNull(metrics!!.data)
    }
}
