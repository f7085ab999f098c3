/*
 * Hosts the results list screen: it keeps the panel id from the launch extras, builds a
 * ResultsViewModel on the application database and attaches a TabLayout to a ViewPager whose pages
 * come from ResultsAspectAdapter. The base class drives setup through the overridden hooks. When a
 * page reports a tapped result through AspectFragmentListener, the activity opens
 * ResultDetailsActivity with the panel id and that item's id.
 */
package com.calvevik.one.results.presentation

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.calvevik.one.core.base.BaseActivity
import com.calvevik.one.core.base.BaseApplication
import com.calvevik.one.core.base.IFeature
import com.calvevik.one.core.configuration.analytics.AnalyticsManager
import com.calvevik.one.core.ext.correctFont
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.result.details.presentation.ResultDetailsActivity
import com.calvevik.one.results.R
import com.calvevik.one.results.factory.ResultsViewModelFactory
import com.calvevik.one.results.model.impl.ResultItem
import com.calvevik.one.results.presentation.adapter.ResultsAspectAdapter
import com.calvevik.one.results.presentation.fragment.ResultsAspectFragment

@SuppressLint("Registered")
class ResultsActivity : BaseActivity(), IFeature, ResultsAspectFragment.AspectFragmentListener {

    private val layoutId = R.layout.activity_results
    private var toolbar: Toolbar? = null
    private var toolbarTitle: TextView? = null

    private var model: ResultsViewModel? = null
    /**
     * Set from the launch extras and passed unchanged to the details screen; Bundle.getInt gives 0
     * when the extra is absent, so a missing id becomes 0, not null.
     */
    private var panelId: Int? = null

    /**
     * Resolved lazily on first use inside initialiseViews, because a lookup at construction would
     * run before any layout is attached.
     */
    private val tabLayout by lazy { findViewById<TabLayout>(R.id.results_tabs) }
    private val pager by lazy { findViewById<ViewPager>(R.id.content_pager) }

    override val layout: Int get() = layoutId

    override fun handleExtras(bundle: Bundle) {
        bundle.let {
            panelId = it.getInt(EXTRA_PANEL_ID)
        }
    }

    override fun initialiseViewModel() {
        // The repository wraps the application's shared database, and ViewModelProvider keeps one
        // view model for this activity across configuration changes.
        val _dao = (application as BaseApplication).database
        val repository = ResultRepository(_dao)
        val viewModelFactory = ResultsViewModelFactory(repository)
        model = ViewModelProvider(this, viewModelFactory).get(ResultsViewModel::class.java)
    }

    override fun initialiseListeners() {
    }

    override fun initialiseViews(savedInstanceState: Bundle?) {
        AnalyticsManager.screenEvent(this, SCREEN_NAME)

        toolbar = findViewById(R.id.tb_toolbar)
        toolbarTitle = findViewById(R.id.toolbar_title)

        this.setSupportActionBar(toolbar)
        // The built-in title is hidden because the text is shown in the separate toolbar_title
        // view.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        with(toolbar) {
            this?.title = getString(R.string.results_title)
            this?.setNavigationIcon(R.drawable.ic_arrow_back)
            this?.setNavigationOnClickListener { _ -> onBackPressed() }
            this?.correctFont("fonts/Roboto-Medium.ttf")

        }
        with(toolbarTitle) {
            this?.text = getString(R.string.results_title)
        }

        with(pager) {
            this?.adapter = ResultsAspectAdapter(applicationContext, supportFragmentManager)
            // Keeps three pages on each side of the current one alive, so switching tabs does not
            // rebuild those fragments.
            this?.offscreenPageLimit = 3
        }
        with(tabLayout) {
            // Passing true makes the tabs refresh when the adapter's data changes.
            this?.setupWithViewPager(pager, true)
        }
    }

    override fun initialiseObservers() {
    }

    override fun disposeObservers() {
    }

    override fun onResultItemSelected(item: ResultItem) {
        val intent = Intent(this, ResultDetailsActivity::class.java)
        // These keys are separate from EXTRA_PANEL_ID, which is only the key this activity reads
        // on launch.
        intent.putExtra("extra::panel::id", panelId)
        intent.putExtra("extra::result::id", item.id)
        startActivity(intent)
    }

    companion object {
        const val EXTRA_PANEL_ID = "results::panel::id"
        private const val SCREEN_NAME = "screen-results-list"
    }
}
