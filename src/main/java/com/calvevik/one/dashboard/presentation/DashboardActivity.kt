/*
 * Runs a dashboard screen with five metric charts, a login panel, and pickers for the data source
 * and the time period. It is driven by DashboardViewModel, and its login tokens are kept in
 * ILocalStore. initialiseViews sets up the toolbar, adds the fragments once and starts the view
 * model with the stored tokens. The observers then write refreshed access tokens back to the
 * store, show or hide the login container and pass units to the source pickers. Picker callbacks
 * post the chosen unit or period to the view model and open or close the matching panel, and the
 * logged-in state is read from the store each time it is needed.
 */
package com.calvevik.one.dashboard.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.calvevik.android.model.state.ILocalStore
import com.calvevik.one.authorization.presentation.AuthorizationFragment
import com.calvevik.one.core.base.BaseActivity
import com.calvevik.one.core.base.IFeature
import com.calvevik.one.core.configuration.analytics.AnalyticsManager
import com.calvevik.one.core.ext.correctFont
import com.calvevik.one.core.ext.setMargins
import com.calvevik.one.core.model.domain.Unit
import com.calvevik.one.core.model.dto.dashboard.ChartResultPeriod
import com.calvevik.one.core.model.dto.dashboard.HistoricalResultMetric
import com.calvevik.one.dashboard.R
import com.calvevik.one.dashboard.presentation.fragment.ChartFragment
import com.calvevik.one.dashboard.presentation.view.DataPeriodSelectorPanelView
import com.calvevik.one.dashboard.presentation.view.DataPeriodSelectorView
import com.calvevik.one.dashboard.presentation.view.DataSourceSelectorPanelView
import com.calvevik.one.dashboard.presentation.view.DataSourceSelectorView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DashboardActivity :
    Hilt_DashboardActivity(),
    IFeature,
    AuthorizationFragment.Listener,
    DataSourceSelectorView.Listener,
    DataSourceSelectorPanelView.Listener,
    DataPeriodSelectorView.Listener,
    DataPeriodSelectorPanelView.Listener {
    /**
     * Scoped to this activity. Its LiveData fields are observed below, and the picker callbacks
     * write to its selectedUnit and selectedPeriod.
     */
    val model: DashboardViewModel by viewModels()

    @Inject
    lateinit var store: ILocalStore

    private var toolbar: Toolbar? = null
    private var toolbarProgressBar: ProgressBar? = null
    private var toolbarTitle: TextView? = null

    override val layout: Int = R.layout.activity_dashboard
    override fun initialiseListeners() {
    }

    override fun initialiseViewModel() {
    }

    override fun handleExtras(bundle: Bundle) {
    }

    override fun initialiseObservers() {
        // Stores each refreshed access token so that later isLoggedIn and initialise calls read
        // it; a null response stores a null token.
        model.refreshTokenData.observe(this) { response ->
            store.putAccessToken(response?.accessToken)
        }
        // The `true ==` test treats a null value as false, so null hides the login container
        // without clearing tokens.
        model.loginRequired.observe(this) { isLoginRequired ->
            if (true == isLoginRequired) {
                clearTokens()
                toggleLoginFragment(isVisible = true)
            } else {
                toggleLoginFragment(isVisible = false)
            }
        }
        // A null or empty list is ignored, so the picker header and panel keep what they last
        // showed.
        model.units.observe(this) { units ->
            if (units.isNullOrEmpty()) return@observe

            // The header names only the first unit, while the panel on the next use receives the
            // whole list.
            val unit = units.firstOrNull()
            val resultSource: String = unit?.unitId.toString()
            dataSourceSelectorView?.bind(
                label = getString(
                    R.string.white_box_id,
                    resultSource,
                ),
            )
            dataSourceSelectorPanelView?.bindUnits(units)
        }
    }

    override fun disposeObservers() {
        // Not required
    }

    override fun initialiseViews(savedInstanceState: Bundle?) {
        AnalyticsManager.screenEvent(this@DashboardActivity, SCREEN_NAME)
        toolbar = findViewById(R.id.tb_toolbar)
        toolbarTitle = findViewById(R.id.toolbar_title)
        toolbarProgressBar = findViewById(R.id.toolbar_progress_bar)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.apply {
            title = getString(R.string.dashboard_title)
            setNavigationIcon(R.drawable.ic_arrow_back)
            overflowIcon = ContextCompat.getDrawable(this@DashboardActivity, R.drawable.ic_overflow)
            setNavigationOnClickListener { onBackPressed() }
            correctFont("fonts/Roboto-Medium.ttf")
        }
        toolbarTitle?.apply {
            text = getString(R.string.dashboard_title)
            setMargins(0, 0, 52, 0)
        }
        toolbarProgressBar?.visibility = View.GONE

        // Fragments are added only on first creation; after a recreation the fragment manager
        // restores them, and adding them again would stack duplicates in each container.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, AuthorizationFragment.create(), "AuthorizationFragment")
                .add(
                    R.id.download_fragment_container,
                    ChartFragment.create(HistoricalResultMetric.DOWNLOAD_SPEED),
                )
                .add(R.id.upload_fragment_container, ChartFragment.create(HistoricalResultMetric.UPLOAD_SPEED))
                .add(R.id.latency_fragment_container, ChartFragment.create(HistoricalResultMetric.LATENCY))
                .add(R.id.packet_loss_fragment_container, ChartFragment.create(HistoricalResultMetric.PACKET_LOSS))
                .add(R.id.web_get_fragment_container, ChartFragment.create(HistoricalResultMetric.WEB_BROWSING))
                .commit()
        }

        // The tokens are read from the store at this moment and handed to the view model in a
        // coroutine.
        launch {
            model.initialiseWithCredentials(
                accessToken = store.accessToken(),
                refreshToken = store.refreshToken(),
                refreshTokenExpiry = store.refreshTokenExpiry(),
            )
        }
    }

    /**
     * Kotlin lazy caches the first lookup, so this and the views below must not be read before the
     * layout is set, or null would be kept for good.
     */
    private val fragmentContainer: FrameLayout? by lazy {
        findViewById<FrameLayout>(R.id.fragment_container)
    }

    private val dataSourceSelectorView: DataSourceSelectorView? by lazy {
        findViewById<DataSourceSelectorView>(R.id.data_source_selector)
    }

    private val dataSourceSelectorPanelView: DataSourceSelectorPanelView? by lazy {
        findViewById<DataSourceSelectorPanelView>(R.id.data_source_selector_panel)
    }

    private val dataPeriodSelectorView: DataPeriodSelectorView? by lazy {
        findViewById<DataPeriodSelectorView>(R.id.data_period_selector)
    }

    private val dataPeriodSelectorPanelView: DataPeriodSelectorPanelView? by lazy {
        findViewById<DataPeriodSelectorPanelView>(R.id.data_period_selector_panel)
    }

    /**
     * Runs after login: the view model is started again with the new access token, then the
     * container visibility and the menu are worked out again from the stored tokens, so the logout
     * item appears.
     */
    override fun onAuthenticated() {
        launch {
            model.initialise(accessToken = store.accessToken())

            toggleLoginFragment(isLoggedIn().not())
            invalidateOptionsMenu()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.dashboard, menu)

        // Logout is shown only when both tokens are stored, so it stays hidden while the login
        // container is visible.
        menu?.findItem(R.id.logout)?.isVisible = isLoggedIn()

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The header updates at once; postValue delivers on the main thread later, and if several
     * periods are posted before that, only the last one arrives.
     */
    override fun onDataPeriodChanged(period: ChartResultPeriod) {
        dataPeriodSelectorView?.bind(period)

        model.selectedPeriod.postValue(period)
    }

    /**
     * OPEN shows the period panel and CLOSED removes it from the layout.
     */
    override fun onDataPeriodHeaderStateChanged(state: DataPeriodSelectorView.State) {
        when (state) {
            DataPeriodSelectorView.State.OPEN -> dataPeriodSelectorPanelView?.visibility = View.VISIBLE
            DataPeriodSelectorView.State.CLOSED -> dataPeriodSelectorPanelView?.visibility = View.GONE
        }
    }

    /**
     * Only the view model is told here; the source header text changes only when a new units list
     * is observed.
     */
    override fun onDataSourceChanged(unit: Unit) {
        model.selectedUnit.postValue(unit)
    }

    override fun onDataSourceHeaderStateChanged(state: DataSourceSelectorView.State) {
        when (state) {
            DataSourceSelectorView.State.OPEN -> dataSourceSelectorPanelView?.visibility = View.VISIBLE
            DataSourceSelectorView.State.CLOSED -> dataSourceSelectorPanelView?.visibility = View.GONE
        }
    }

    /**
     * Clearing the tokens makes isLoggedIn false, so the login container is shown; the item is
     * hidden directly rather than by rebuilding the menu.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.logout -> {
                clearTokens()
                toggleLoginFragment(isVisible = isLoggedIn().not())
                item.isVisible = false
            }
            else -> tag
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResetPasswordClicked() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://service.example/request-password"))
        startActivity(intent)
    }

    /**
     * Only the presence of both tokens is checked; the stored expiry is not looked at.
     */
    private fun isLoggedIn() = store.accessToken() != null && store.refreshToken() != null

    /**
     * Resets both tokens and sets the expiry to 0L; this is used both on logout and when the view
     * model reports that login is required.
     */
    private fun clearTokens() {
        store.putAccessToken(null)
        store.putRefreshToken(null)
        store.putRefreshTokenExpiry(0L)
    }

    /**
     * Only the container's visibility changes; the AuthorizationFragment inside it stays attached.
     */
    private fun toggleLoginFragment(isVisible: Boolean) {
        fragmentContainer?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    companion object {
        private const val SCREEN_NAME = "screen-dashboard"
    }
}
