/*
 * Lets the user turn a mobile data cap on or off and pick the cap size and monthly reset day. It
 * reads the stored DataCapConfiguration, passes it to DataCapViewModel through
 * DataCapViewModelFactory, and binds the model's cap and reset day into two header and panel
 * pairs. Choices from the switch and panels go to the model. Every non-null value from the model's
 * configuration LiveData is written back to the same store. Back returns to
 * OnboardingDataSettingsActivity, and Done marks onboarding as seen.
 */
package com.calvevik.one.onboarding.presentation

import android.animation.LayoutTransition
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.calvevik.one.core.configuration.analytics.AnalyticsManager
import com.calvevik.one.core.ext.correctFont
import com.calvevik.one.core.model.domain.DataCap
import com.calvevik.one.core.model.domain.ResetDay
import com.calvevik.one.core.model.domain.configuration.datacap.DataCapConfiguration
import com.calvevik.one.core.model.state.OnboardingConfigurationStore
import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore
import com.calvevik.one.datacap.factory.DataCapViewModelFactory
import com.calvevik.one.datacap.presentation.DataCapViewModel
import com.calvevik.one.datacap.presentation.view.DataCapHeaderView
import com.calvevik.one.datacap.presentation.view.DataCapPanelView
import com.calvevik.one.datacap.presentation.view.ResetHeaderView
import com.calvevik.one.datacap.presentation.view.ResetPanelView
import com.calvevik.one.onboarding.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DataSettingsActivity : Hilt_DataSettingsActivity(), DataCapHeaderView.Listener,
    DataCapPanelView.Listener,
    ResetHeaderView.Listener,
    ResetPanelView.Listener {
    companion object {
        /**
         * Sent with the analytics screen event in initialiseViews.
         */
        private const val SCREEN_NAME = "screen-onboarding-data-cap"
    }

    /**
     * Created in initialiseViewModel, read once there for the starting configuration, then kept so
     * the observer can save later updates.
     */
    private var dataCapStore: DataCapConfigurationStore? = null

    /**
     * Assigned in initialiseViewModel; the listeners, observers and view setup all read it, so an
     * earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var model: DataCapViewModel

    /**
     * Each view is looked up on first access, so it must not be touched before the layout is set;
     * a missing id gives null and the safe calls skip that view.
     */
    private val toolbar: Toolbar? by lazy { findViewById(R.id.data_settings_toolbar) }
    private val dataHeaderView: DataCapHeaderView? by lazy { findViewById(R.id.data_cap_header) }
    private val dataCapPanel: DataCapPanelView? by lazy { findViewById(R.id.data_cap_panel) }
    private val resetHeaderView: ResetHeaderView? by lazy { findViewById(R.id.reset_day_header) }
    private val resetPanelView: ResetPanelView? by lazy { findViewById(R.id.reset_panel) }
    private val switch: SwitchCompat? by lazy { findViewById(R.id.data_cap_toggle) }
    private val backButton: TextView? by lazy { findViewById(R.id.back_button) }
    private val doneButton: TextView? by lazy { findViewById(R.id.done_button) }
    private val parentView: LinearLayout? by lazy { findViewById(R.id.transition_container) }

    override fun disposeObservers() {
    }

    override val layout: Int get() = R.layout.activity_data_cap_settings

    override fun initialiseListeners() {
        // Runs three steps in order: update the model's flag, reset and enable or disable both
        // headers, then log the choice.
        switch?.setOnCheckedChangeListener { _, isChecked ->
            model.toggleDataCap(isChecked)
            bindGlobalState(isChecked)
            AnalyticsManager.permitMobileDataUsage(isChecked)
        }

        // Starts the previous onboarding screen explicitly instead of relying on the back stack,
        // then closes this one.
        backButton?.setOnClickListener {
            startActivity(Intent(this, OnboardingDataSettingsActivity::class.java))
            finish()
        }

        // Saves that onboarding was seen and closes without opening another screen.
        doneButton?.setOnClickListener {
            OnboardingConfigurationStore(applicationContext).putOnboardingSeen(true)
            finish()
        }

        // The four views report user actions back through the on… callbacks below.
        dataHeaderView?.listener = this
        dataCapPanel?.listener = this
        resetHeaderView?.listener = this
        resetPanelView?.listener = this
    }

    override fun initialiseObservers() {
        // Add observers to live data objects
        model.configuration.observe(this, configurationObserver())
    }

    override fun initialiseViewModel() {
        dataCapStore = DataCapConfigurationStore(applicationContext)
        // If a model already exists for this activity, for example after rotation,
        // ViewModelProvider returns it and the factory's configuration is not used.
        val configuration = dataCapStore!!.getConfiguration()
        val factory = DataCapViewModelFactory(configuration)
        model = ViewModelProvider(this, factory).get(DataCapViewModel::class.java)
    }

    override fun initialiseViews(savedInstanceState: Bundle?) {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }

        toolbar?.apply {
            title = getString(R.string.mobile_data_title)
            setNavigationIcon(R.drawable.ic_arrow_back)
            setTitleTextColor(ContextCompat.getColor(this@DataSettingsActivity, R.color.company))
            setNavigationOnClickListener { onBackPressed() }
            correctFont("fonts/Roboto-Bold.ttf")
        }

        // With DISAPPEARING and CHANGING off, a panel animates when it appears, but one set to
        // GONE vanishes with no animation of its own.
        val transition = LayoutTransition().apply {
            disableTransitionType(LayoutTransition.DISAPPEARING)
            disableTransitionType(LayoutTransition.CHANGING)
        }
        parentView?.layoutTransition = transition

        // Header and panel of each pair start from the same model value.
        dataHeaderView?.bind(model.dataCap)
        dataCapPanel?.bind(model.dataCap)
        resetHeaderView?.bind(model.resetDay)
        resetPanelView?.bind(model.resetDay)

        AnalyticsManager.screenEvent(this, SCREEN_NAME)
        // If the switch listener is already attached, changing the checked state here fires it,
        // which calls toggleDataCap and sends the analytics event.
        switch?.isChecked = model.dataCapEnabled
        dataHeaderView?.isEnabled = model.dataCapEnabled
        resetHeaderView?.isEnabled = model.dataCapEnabled
    }

    /**
     * The toolbar's up arrow also lands here. Default back handling runs first, then it navigates
     * the same way as the back button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, OnboardingDataSettingsActivity::class.java))
        finish()
    }

    /**
     * The model is updated first, then the header shows the new cap, and the cap's label text is
     * logged.
     */
    override fun onDataCapChanged(dataCap: DataCap) {
        model.changeDataCap(dataCap)
        dataHeaderView?.bind(dataCap)
        AnalyticsManager.dataCapChanged(
            getString(dataCap.labelResourceId)
        )
    }

    /**
     * OPEN shows the panel; any other state hides it with GONE, so it takes no space.
     */
    override fun onDataCapHeaderStateChanged(state: DataCapHeaderView.State) {
        dataCapPanel?.visibility = if (state == DataCapHeaderView.State.OPEN) View.VISIBLE else View.GONE
    }

    override fun onResetDaySelected(resetDay: ResetDay) {
        model.changeResetDayOfMonth(resetDay)
        resetHeaderView?.bind(resetDay)
        AnalyticsManager.dataCapResetChanged(resetDay)
    }

    override fun onResetHeaderStateChanged(state: ResetHeaderView.State) {
        resetPanelView?.visibility = if (state == ResetHeaderView.State.OPEN) View.VISIBLE else View.GONE
    }

    override fun handleExtras(bundle: Bundle) {
    }

    /**
     * Both headers are closed before being enabled or disabled, so toggling the switch leaves
     * neither header open.
     */
    private fun bindGlobalState(enabled: Boolean) {
        dataHeaderView?.close()
        resetHeaderView?.close()
        dataHeaderView?.isEnabled = enabled
        resetHeaderView?.isEnabled = enabled
    }

    /**
     * Null values are ignored. Saving is skipped while dataCapStore is still null, which is before
     * initialiseViewModel runs.
     */
    private fun configurationObserver(): Observer<DataCapConfiguration> {
        return Observer { configuration ->
            if (null != configuration) {
                dataCapStore?.putConfiguration(configuration)
            }
        }
    }
}
