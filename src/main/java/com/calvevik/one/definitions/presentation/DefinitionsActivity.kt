/*
 * Shows the definition cards for the network tests, keeping visible only those whose test is
 * enabled in the remotely configured schedule. initialiseViewModel builds the ViewModel through
 * DefinitionsViewModelFactory with the FirebaseRemoteConfig singleton and a new Gson.
 * initialiseObservers subscribes to the model's schedule and then asks it to load. The observer
 * maps each test's enabled flag onto the visibility of its card or cards. The model must therefore
 * be created before observers are initialised.
 */
package com.calvevik.one.definitions.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.calvevik.one.core.base.BaseActivity
import com.calvevik.one.core.configuration.analytics.AnalyticsManager
import com.calvevik.one.core.ext.correctFont
import com.calvevik.one.core.model.domain.configuration.ScheduleRaw
import com.calvevik.one.definitions.R
import com.calvevik.one.definitions.factory.DefinitionsViewModelFactory
import dagger.hilt.android.AndroidEntryPoint

@SuppressLint("Registered")
@AndroidEntryPoint
class DefinitionsActivity : Hilt_DefinitionsActivity() {

    override val layout: Int = R.layout.activity_definitions

    /**
     * Assigned in initialiseViewModel and read in initialiseObservers; reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var model: DefinitionsViewModel

    private var toolbar: Toolbar? = null
    private var toolbarTitle: TextView? = null

    /**
     * Lazy lookups resolve on first use, which happens in the observer after the layout is set; a
     * missing id leaves the card null and its update is skipped.
     */
    private val latencyCard: LinearLayout? by lazy { findViewById(R.id.latency_card) }
    private val jitterCard: LinearLayout? by lazy { findViewById(R.id.jitter_card) }
    private val packetLossCard: LinearLayout? by lazy { findViewById(R.id.packet_loss_card) }
    private val downloadCard: LinearLayout? by lazy { findViewById(R.id.download_card) }
    private val uploadCard: LinearLayout? by lazy { findViewById(R.id.upload_card) }
    private val webGetCard: LinearLayout? by lazy { findViewById(R.id.web_get_card) }
    private val youTubeCard: LinearLayout? by lazy { findViewById(R.id.youtube_card) }

    override fun handleExtras(bundle: Bundle) {}

    override fun initialiseViews(savedInstanceState: Bundle?) {
        // Reports this screen to analytics each time the views are initialised.
        AnalyticsManager.screenEvent(this, SCREEN_NAME)
        toolbar = findViewById(R.id.tb_toolbar)
        toolbarTitle = findViewById(R.id.toolbar_title)
        setSupportActionBar(toolbar)
        // The action bar's own title is hidden because toolbarTitle shows the same text instead.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        toolbar?.apply {
            title = getString(R.string.definitions_title)
            setNavigationIcon(R.drawable.ic_arrow_back)
            // The back arrow behaves like the system back button.
            setNavigationOnClickListener { onBackPressed() }
            correctFont("fonts/Roboto-Medium.ttf")
        }
        toolbarTitle?.text = getString(R.string.definitions_title)
    }

    override fun initialiseViewModel() {
        val config = FirebaseRemoteConfig.getInstance()
        val factory = DefinitionsViewModelFactory(config, Gson())
        model = ViewModelProvider(this, factory).get(DefinitionsViewModel::class.java)
    }

    override fun initialiseObservers() {
        // Registering before initialise lets the posted schedule reach this observer; LiveData
        // would also replay the latest value to a later observer.
        model.schedule.observe(this, scheduleObserver())
        model.initialise()
    }

    override fun initialiseListeners() {}

    override fun disposeObservers() {}

    /**
     * A null schedule, or a null configuration for a test, counts as disabled. For example, a
     * schedule with only latencyConfiguration enabled shows the latency, jitter and packet-loss
     * cards and hides the other four.
     */
    private fun scheduleObserver() = Observer<ScheduleRaw?> { raw ->
        val isLatencyEnabled = raw?.latencyConfiguration?.enabled ?: false
        // The single latency flag controls three cards: latency, jitter and packet loss.
        latencyCard?.visibility = if (isLatencyEnabled) VISIBLE else GONE
        jitterCard?.visibility = if (isLatencyEnabled) VISIBLE else GONE
        packetLossCard?.visibility = if (isLatencyEnabled) VISIBLE else GONE

        val isDownloadEnabled = raw?.downloadConfiguration?.enabled ?: false
        downloadCard?.visibility = if (isDownloadEnabled) VISIBLE else GONE

        val isUploadEnabled = raw?.uploadConfiguration?.enabled ?: false
        uploadCard?.visibility = if (isUploadEnabled) VISIBLE else GONE

        val isWebGetEnabled = raw?.webGetConfiguration?.enabled ?: false
        webGetCard?.visibility = if (isWebGetEnabled) VISIBLE else GONE

        val isWebYouTubeEnabled = raw?.youTubeConfiguration?.enabled ?: false
        youTubeCard?.visibility = if (isWebYouTubeEnabled) VISIBLE else GONE
    }

    companion object {
        private const val SCREEN_NAME = "screen-definitions"
    }
}
