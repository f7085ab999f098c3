/*
 * Screen listing licences. It builds its own repository and view model factory rather than using
 * injection, sets up the toolbar, then observes the licence list and asks the view model to load
 * it. Each delivered list replaces the container's cards with one SingleLicenceView per entry.
 */
package com.calvevik.one.licences.presentation

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.calvevik.android.model.state.impl.DeviceState
import com.calvevik.one.core.base.BaseActivity
import com.calvevik.one.core.configuration.analytics.AnalyticsManager
import com.calvevik.one.core.ext.correctFont
import com.calvevik.one.licences.R
import com.calvevik.one.licences.factory.LicenceViewModelFactory
import com.calvevik.one.licences.model.domain.Licence
import com.calvevik.one.licences.model.repository.LicenceRepository
import com.calvevik.one.licences.presentation.view.SingleLicenceView
import com.google.gson.Gson

/**
 * Lists the libraries the app ships with, one card each; tapping a card opens its licence URL.
 */
class LicenceActivity : BaseActivity() {

    override val layout: Int = R.layout.activity_licences

    private lateinit var model: LicenceViewModel

    /**
     * Nullable and lazy, so if the layout lacks this id the observer adds no cards instead of
     * crashing.
     */
    private val container: LinearLayout? by lazy { findViewById(R.id.licences_container) }

    override fun handleExtras(bundle: Bundle) {}

    override fun initialiseViews(savedInstanceState: Bundle?) {
        AnalyticsManager.screenEvent(this, SCREEN_NAME)
        val toolbar = findViewById<Toolbar>(R.id.tb_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.apply {
            title = getString(R.string.licences)
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { onBackPressed() }
            correctFont("fonts/Roboto-Medium.ttf")
        }
        findViewById<TextView>(R.id.toolbar_title)?.text = getString(R.string.licences)
    }

    override fun initialiseViewModel() {
        val repository = LicenceRepository(applicationContext, Gson(), DeviceState(applicationContext))
        model = ViewModelProvider(this, LicenceViewModelFactory(repository)).get(LicenceViewModel::class.java)
    }

    override fun initialiseObservers() {
        model.licences.observe(this, licencesObserver)
        // Loading runs after the observer is registered; LiveData delivers the list once the
        // activity is at least started.
        model.loadLicences()
    }

    private val licencesObserver = Observer<List<Licence>> { licences ->
        container?.removeAllViews()
        licences.forEach { licence ->
            container?.addView(SingleLicenceView(this).apply { bind(licence.name, licence.url, licence.license) })
        }
    }

    companion object {
        /**
         * Name reported to AnalyticsManager.screenEvent when the views are set up.
         */
        private const val SCREEN_NAME = "screen-licences"
    }
}
