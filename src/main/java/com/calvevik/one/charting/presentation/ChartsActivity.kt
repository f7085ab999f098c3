/*
 * Shows result charts in a tabbed ViewPager, with a data-source header/toggle pair and a period
 * header/toggle pair above it. The activity keeps the current selection in periodSelected and
 * aspectSelected. Header views report open/close, and the activity shows or hides the matching
 * toggle. Toggle views report a new choice, and the activity rebinds the header and asks
 * ChartsViewModel to reload on the IO dispatcher while the toolbar progress bar is shown. The data
 * observer hides the bar again once results are emitted, and choosing a result opens its details
 * screen with the panel id.
 */
package com.calvevik.one.charting.presentation

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.calvevik.one.charting.R
import com.calvevik.one.charting.presentation.adapter.ChartPagerAdapter
import com.calvevik.one.charting.presentation.fragment.BaseChartFragment
import com.calvevik.one.charting.presentation.view.DataSourceHeaderView
import com.calvevik.one.charting.presentation.view.DataSourceToggleView
import com.calvevik.one.charting.presentation.view.PeriodHeaderView
import com.calvevik.one.charting.presentation.view.PeriodToggleView
import com.calvevik.one.core.configuration.analytics.AnalyticsManager
import com.calvevik.one.core.ext.correctFont
import com.calvevik.one.core.model.domain.Period
import com.calvevik.one.core.model.domain.configuration.RemoteScheduleConfiguration
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import com.calvevik.one.result.details.presentation.ResultDetailsActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
@SuppressLint("Registered")
class ChartsActivity : Hilt_ChartsActivity(),
    BaseChartFragment.ChartFragmentListener,
    PeriodHeaderView.Listener,
    DataSourceHeaderView.Listener,
    PeriodToggleView.PeriodToggleListener,
    DataSourceToggleView.DataSourceToggleListener {

    /**
     * Set from the launch bundle in handleExtras and only forwarded to the details screen;
     * Bundle.getInt gives 0 when the key is absent.
     */
    private var panelId: Int? = null

    private var toolbar: Toolbar? = null

    private var toolbarTitle: TextView? = null

    /**
     * Made visible before every load and made invisible again only by dataObserver.
     */
    var toolbarProgressBar: ProgressBar? = null

    private var chartPagerAdapter: ChartPagerAdapter? = null

    private val model: ChartsViewModel by viewModels()

    override val layout: Int = R.layout.activity_charts

    private val tabLayout: TabLayout? by lazy {
        findViewById<TabLayout?>(R.id.chart_tabs)
    }

    private val pager: ViewPager? by lazy {
        findViewById<ViewPager?>(R.id.chart_pager)
    }

    private val dataSourceHeaderView: DataSourceHeaderView? by lazy {
        findViewById<DataSourceHeaderView?>(R.id.header_data_source)
    }

    private val dataSourceToggleView: DataSourceToggleView? by lazy {
        findViewById<DataSourceToggleView?>(R.id.data_source_toggle)
    }

    private val periodHeaderView: PeriodHeaderView? by lazy {
        findViewById<PeriodHeaderView?>(R.id.header_period)
    }

    private val periodToggleView: PeriodToggleView? by lazy {
        findViewById<PeriodToggleView?>(R.id.period_toggle_view)
    }

    /**
     * Current selection, used for the first bind of all four views and for every initData and
     * refreshData call, so headers, toggles and loaded data start out matching.
     */
    var periodSelected: Period = Period.WEEK
    var aspectSelected: String = "ALL"

    /**
     * Each emitted list is copied with toList and added to the data-source toggle as its SSID
     * choices.
     */
    private fun connectionsObserver(): Observer<List<String>> {
        return Observer<List<String>> { list ->
            dataSourceToggleView?.addSsidItems(list?.toList())
        }
    }

    /**
     * The emitted results are not read here; the charts receive their data elsewhere, and this
     * observer only ends the loading state.
     */
    private fun dataObserver(): Observer<List<ResultEntity>> {
        return Observer<List<ResultEntity>> {
            launch {
                toolbarProgressBar?.visibility = View.INVISIBLE
            }
        }
    }

    override fun handleExtras(bundle : Bundle) {
        panelId = bundle.getInt(EXTRA_PANEL_ID)
    }

    override fun initialiseViewModel() {
        // ignore
    }

    /**
     * Routes header open/close events and toggle selections from all four views into the callbacks
     * below.
     */
    override fun initialiseListeners() {
        dataSourceHeaderView?.listener = this@ChartsActivity
        dataSourceToggleView?.listener = this@ChartsActivity
        periodHeaderView?.listener = this@ChartsActivity
        periodToggleView?.listener = this@ChartsActivity
    }

    /**
     * Both observers are bound to this activity's lifecycle, so they stop delivering once it is
     * destroyed.
     */
    override fun initialiseObservers() {
        model.connections.observe(this@ChartsActivity, connectionsObserver())
        model.data.observe(this@ChartsActivity, dataObserver())
    }

    override fun disposeObservers() {}

    override fun initialiseViews(savedInstanceState: Bundle?) {
        AnalyticsManager.screenEvent(this, SCREEN_NAME)
        toolbar = findViewById<Toolbar?>(R.id.tb_toolbar)
        toolbarTitle = findViewById<TextView?>(R.id.toolbar_title)
        toolbarProgressBar = findViewById<ProgressBar?>(R.id.toolbar_progress_bar)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        toolbar?.let {
            it.title = getString(R.string.charts_title)
            it.setNavigationIcon(R.drawable.ic_arrow_back)
            it.setNavigationOnClickListener { onBackPressed() }
            it.correctFont("fonts/Roboto-Medium.ttf")
        }

        toolbarTitle?.let {
            it.text = getString(R.string.charts_title)
        }

        // The "test_schedule" remote config value is parsed with Gson into a schedule
        // configuration that the pager adapter receives.
        val testSchedule = FirebaseRemoteConfig.getInstance().getString("test_schedule")
        val config = Gson().fromJson(
            testSchedule,
            RemoteScheduleConfiguration::class.java
        )

        chartPagerAdapter = ChartPagerAdapter(applicationContext, supportFragmentManager, config)

        pager?.adapter = chartPagerAdapter
        // ViewPager keeps six pages on each side of the current one alive, so chart pages are not
        // rebuilt while swiping between tabs.
        pager?.offscreenPageLimit = 6
        // Creates the tabs from the adapter; this must run before setupTabIcons, which looks the
        // tabs up by position.
        tabLayout?.setupWithViewPager(pager, true)
        setupTabIcons()

        dataSourceHeaderView?.bind(aspectSelected)
        dataSourceToggleView?.bind(aspectSelected)
        periodHeaderView?.bind(periodSelected)
        periodToggleView?.bind(periodSelected)

        // The progress bar is changed on the launching context, and only the model call moves to
        // Dispatchers.IO.
        launch {
            toolbarProgressBar?.visibility = View.VISIBLE
            withContext(Dispatchers.IO) {
                model.initData(periodSelected, aspectSelected)
            }
        }
    }

    /**
     * Gives each tab the adapter's icon for its position and tints it with a color state list, so
     * selected and unselected tabs can differ.
     */
    private fun setupTabIcons() {
        // Change icon color dynamically
        val tabIconColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            resources.getColorStateList(R.color.tab_icon_color, theme)
        else
            resources.getColorStateList(R.color.tab_icon_color)

        val adapter = pager?.adapter as ChartPagerAdapter?
        val count = adapter?.count ?: 0
        for (i in 0..count) {
            tabLayout?.getTabAt(i)?.setIcon(adapter?.getIcon(i))
            val icon = tabLayout?.getTabAt(i)?.icon
            if (icon != null) {
                // The icon is wrapped so the tint can be applied on older API levels as well.
                DrawableCompat.setTintList(DrawableCompat.wrap(icon), tabIconColor)
            }
        }
    }

    /**
     * Only the header is rebound here; the reload keeps the current period and uses the new
     * aspect.
     */
    override fun onDataSourceChanged(aspect: String) {
        aspectSelected = aspect
        dataSourceHeaderView?.bind(aspectSelected)
        launch {
            toolbarProgressBar?.visibility = View.VISIBLE
            withContext(Dispatchers.IO) {
                model.refreshData(periodSelected, aspectSelected)
            }
        }
    }

    override fun onDataSourceHeaderStateChanged(state: DataSourceHeaderView.State) {
        when (state) {
            // GONE hides the toggle without leaving blank space in the layout; any other state
            // leaves the visibility as it is.
            DataSourceHeaderView.State.OPEN -> dataSourceToggleView?.visibility = View.VISIBLE
            DataSourceHeaderView.State.CLOSED -> dataSourceToggleView?.visibility = View.GONE
            else -> {}
        }
    }

    /**
     * Unlike a data-source change, the pager adapter is told about the new period before the
     * reload starts.
     */
    override fun onPeriodChanged(period: Period) {
        periodSelected = period
        periodHeaderView?.bind(periodSelected)
        launch {
            toolbarProgressBar?.visibility = View.VISIBLE
            chartPagerAdapter?.onPeriodChanged(period)
            withContext(Dispatchers.IO) {
                model.refreshData(periodSelected, aspectSelected)
            }
        }
    }

    override fun onPeriodHeaderStateChanged(state: PeriodHeaderView.State) {
        when (state) {
            PeriodHeaderView.State.OPEN -> periodToggleView?.visibility = View.VISIBLE
            PeriodHeaderView.State.CLOSED -> periodToggleView?.visibility = View.GONE
            else -> {}
        }
    }

    /**
     * The panel id and the selected result's id are passed under literal extra keys.
     */
    override fun onResultItemSelected(item: ResultEntity) {
        val intent = Intent(this@ChartsActivity, ResultDetailsActivity::class.java)
        intent.putExtra("extra::panel::id", panelId)
        intent.putExtra("extra::result::id", item.id)
        startActivity(intent)
    }

    companion object {
        /**
         * EXTRA_PANEL_ID is the key callers put the panel id under; SCREEN_NAME is the name
         * reported to AnalyticsManager when the views are set up.
         */
        const val EXTRA_PANEL_ID = "charts::panel::id"
        private const val SCREEN_NAME = "screen-results-charts"
    }
}
