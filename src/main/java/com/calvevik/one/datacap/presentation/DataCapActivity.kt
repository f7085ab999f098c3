/*
 * Shows and edits the data cap settings: an on/off toggle, two expandable header and panel pairs
 * for the cap amount and the reset day, and two usage readouts. initialiseViewModel creates the
 * configuration store and builds the view model from the stored configuration. initialiseViews
 * then binds every view from that model, so it must run after the model exists. Choices from the
 * toggle and the custom views go to the view model and are echoed onto the headers, while
 * initialiseObservers writes each non-null configuration the model emits back into the store.
 */
package com.calvevik.one.datacap.presentation

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.calvevik.android.extensions.convertBytesToMegabytes
import com.calvevik.android.extensions.localised
import com.calvevik.one.core.configuration.analytics.AnalyticsManager
import com.calvevik.one.core.ext.correctFont
import com.calvevik.one.core.model.domain.DataCap
import com.calvevik.one.core.model.domain.ResetDay
import com.calvevik.one.core.model.domain.configuration.datacap.DataCapConfiguration
import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore
import com.calvevik.one.datacap.R
import com.calvevik.one.datacap.factory.DataCapViewModelFactory
import com.calvevik.one.datacap.presentation.view.DataCapHeaderView
import com.calvevik.one.datacap.presentation.view.DataCapPanelView
import com.calvevik.one.datacap.presentation.view.DataUsageView
import com.calvevik.one.datacap.presentation.view.ResetHeaderView
import com.calvevik.one.datacap.presentation.view.ResetPanelView
import dagger.hilt.android.AndroidEntryPoint

@SuppressLint("Registered")
@AndroidEntryPoint
class DataCapActivity : Hilt_DataCapActivity(),
    DataCapHeaderView.Listener, DataCapPanelView.Listener,
    ResetHeaderView.Listener, ResetPanelView.Listener {

    override val layout = R.layout.activity_data_cap

    companion object {
        /**
         * Screen name reported to AnalyticsManager.screenEvent each time the views are
         * initialised.
         */
        private const val SCREEN_NAME = "screen-data-cap"
    }

    /**
     * Each view is looked up on first access and the result is cached, so these must first be read
     * only after the layout is inflated.
     */
    private val dataCapContainer by lazy { findViewById<ConstraintLayout>(R.id.data_cap_container) }
    private val dataCapToggle by lazy { findViewById<SwitchCompat>(R.id.switch_data_cap) }

    private val dataHeaderView by lazy { findViewById<DataCapHeaderView>(R.id.data_cap_header) }
    private val dataCapPanel by lazy { findViewById<DataCapPanelView>(R.id.data_cap_panel) }

    private val resetHeaderView by lazy { findViewById<ResetHeaderView>(R.id.reset_day_header) }
    private val resetPanelView by lazy { findViewById<ResetPanelView>(R.id.reset_panel) }

    private val monthlyUsageView by lazy { findViewById<DataUsageView>(R.id.monthly_usage_view) }
    private val totalUsageView by lazy { findViewById<DataUsageView>(R.id.total_usage_view) }

    /**
     * Assigned in initialiseViewModel; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var model: DataCapViewModel

    /**
     * Null until initialiseViewModel runs, so the safe calls on it do nothing before then.
     */
    private var dataCapStore: DataCapConfigurationStore? = null

    private var toolbar: Toolbar? = null
    private var toolbarTitle: TextView? = null

    /**
     * Both headers are collapsed before the enabled state changes. The panels themselves are not
     * touched here, and the toggle stays usable so the cap can be switched back on.
     */
    private fun bindGlobalState(enabled: Boolean) {
        dataHeaderView?.close()
        resetHeaderView?.close()

        dataHeaderView?.setEnabled(enabled)
        resetHeaderView?.setEnabled(enabled)

        monthlyUsageView?.setEnabled(enabled)
        totalUsageView?.setEnabled(enabled)
    }

    /**
     * Null emissions are ignored; each non-null configuration replaces the stored one.
     */
    private fun configurationObserver() = Observer<DataCapConfiguration?> { configuration ->
        configuration?.also { dataCapStore?.putConfiguration(configuration) }
    }

    override fun initialiseViews(savedInstanceState: Bundle?) {
        // Track the screen view as the user navigates to Data Cap.
        AnalyticsManager.screenEvent(this, SCREEN_NAME)

        // Transition for the container, without disappearing and changing animations
        val transition = LayoutTransition()
        // With these two types disabled, hidden views vanish at once, while the remaining
        // transition types still animate.
        transition.disableTransitionType(LayoutTransition.DISAPPEARING)
        transition.disableTransitionType(LayoutTransition.CHANGING)

        // Init our toolbar
        this.toolbar = findViewById<Toolbar>(R.id.tb_toolbar)
        this.toolbarTitle = findViewById<TextView>(R.id.toolbar_title)

        // Make sure we're using Toolbar
        setSupportActionBar(toolbar)
        // The default title is hidden because the separate toolbarTitle text view shows it
        // instead.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Set the toolbar titles
        toolbar?.setTitle(getString(R.string.data_cap_title))
        toolbar?.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar?.setNavigationOnClickListener { onBackPressed() }

        // Set the Roboto font on the main title
        toolbar?.correctFont("fonts/Roboto-Medium.ttf")

        // Bind the UI to the stored data cap configuration
        val configuration = dataCapStore?.getConfiguration()
        // Without a stored configuration the views keep the enabled state from the layout.
        if (configuration != null) {
            bindGlobalState(configuration.dataCapEnabled)
        }

        toolbarTitle?.text = getString(R.string.data_cap_title)

        // Set this LayoutTransition on the container to handle the view changes
        dataCapContainer?.layoutTransition = transition

        // The toggle reflects the model, not the store read above, although both start from the
        // same stored configuration.
        dataCapToggle?.isChecked = model.dataCapEnabled
        dataHeaderView?.bind(model.dataCap)
        dataCapPanel?.bind(model.dataCap)
        resetHeaderView?.bind(model.resetDay)
        resetPanelView?.bind(model.resetDay)
        // When usage is null, the safe-call chain yields null and an empty text is passed to the
        // view.
        monthlyUsageView?.bind(model.getMonthlyUsage()?.convertBytesToMegabytes()?.localised(5).orEmpty())
        totalUsageView?.bind(model.getTotalUsage()?.convertBytesToMegabytes()?.localised(5).orEmpty())
    }

    override fun disposeObservers() {
        // no-op
    }

    override fun initialiseListeners() {
        // The model is updated first, then the headers and usage views are reset, then analytics
        // are sent.
        dataCapToggle?.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            // Update the view model
            model.toggleDataCap(isChecked)
            bindGlobalState(isChecked)

            // Send analytics event
            AnalyticsManager.permitMobileDataUsage(isChecked)
        }

        // The activity handles callbacks from all four custom views through the overrides below.
        dataHeaderView?.listener = this
        dataCapPanel?.listener = this
        resetHeaderView?.listener = this
        resetPanelView?.listener = this
    }

    override fun initialiseObservers() {
        // Observation is tied to this activity's lifecycle, so it stops when the activity is
        // destroyed.
        model.configuration.observe(this, configurationObserver())
    }

    override fun initialiseViewModel() {
        // The factory is only used when no view model exists yet. After a configuration change the
        // retained model is reused, and this freshly read configuration does not replace its
        // state.
        val configuration = DataCapConfigurationStore(applicationContext).also {
            this.dataCapStore = it
        }.getConfiguration()

        // Obtain the view model from the DataCapViewModelFactory
        model = ViewModelProvider(this, DataCapViewModelFactory(configuration)).get(
            DataCapViewModel::class.java
        )
    }


    /**
     * A cap picked in the panel updates the model and the header summary. Analytics receive the
     * cap's localised label rather than its raw value.
     */
    override fun onDataCapChanged(dataCap: DataCap) {
        // Update the view model
        model.changeDataCap(dataCap)
        dataHeaderView?.bind(dataCap)

        // Send analytics event
        AnalyticsManager.dataCapChanged(getString(dataCap.labelResourceId))
    }

    override fun onDataCapHeaderStateChanged(state: DataCapHeaderView.State) {
        // Expand or collapse the data-cap-panel depending on the state of the header.
        when (state) {
            // OPEN shows the panel. Any other header state removes it from the layout with GONE,
            // and the container's transition handles the change.
            DataCapHeaderView.State.OPEN -> {
                dataCapPanel?.visibility = View.VISIBLE
            }
            else -> {
                dataCapPanel?.visibility = View.GONE
            }
        }
    }

    /**
     * A picked reset day updates the model and the reset header, then is sent to analytics as is.
     */
    override fun onResetDaySelected(resetDay: ResetDay) {
        // Update the view model
        model.changeResetDayOfMonth(resetDay)
        resetHeaderView?.bind(resetDay)

        // Send analytics event
        AnalyticsManager.dataCapResetChanged(resetDay)
    }

    override fun onResetHeaderStateChanged(state: ResetHeaderView.State) {
        // Expand or collapse the reset panel depending on the state of the header.
        when (state) {
            // The same show and hide rule as the data cap header, applied to the reset panel.
            ResetHeaderView.State.OPEN -> {
                resetPanelView?.visibility = View.VISIBLE
            }
            else -> {
                resetPanelView?.visibility = View.GONE
            }
        }
    }

    /**
     * Intent extras are not used by this screen.
     */
    override fun handleExtras(bundle: Bundle) {
        // do nothing for this activity
    }
}
