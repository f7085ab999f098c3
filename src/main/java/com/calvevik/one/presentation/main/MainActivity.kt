/*
 * Runs the app's main screen: a navigation drawer, a configuration fragment, an optional
 * onboarding fragment, and the checks that come before a measurement run starts. MainViewModel
 * LiveData drives which drawer items are visible; picking an item first closes the drawer and then
 * starts the matching activity. Each resume starts a permission chain: notification permission on
 * Android 13 and later, then location, then phone state. initialiseTestSequence reads the stored
 * data-cap and executor configuration and the network state. From these it shows a network alert,
 * shows a data-cap or usage panel, or opens ExecutorActivity. The drawer, alert panels and back
 * handling share the drawer lock mode and the AlertDelegate panel state.
 */
package com.calvevik.one.presentation.main

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import com.google.android.material.navigation.NavigationView
import com.calvevik.android.SKSdk
import com.calvevik.android.extensions.convertBytesToMegabytes
import com.calvevik.one.R
import com.calvevik.one.charting.presentation.ChartsActivity
import com.calvevik.one.configuration.presentation.ConfigurationFragment
import com.calvevik.one.core.configuration.analytics.AnalyticsManager
import com.calvevik.one.core.ext.correctFont
import com.calvevik.one.core.ext.permissionStatus
import com.calvevik.one.core.model.domain.DataCap
import com.calvevik.one.core.model.domain.configuration.ExecutorConfiguration
import com.calvevik.one.core.model.domain.configuration.RemoteScheduleConfiguration
import com.calvevik.one.core.model.domain.configuration.datacap.DataCapConfiguration
import com.calvevik.one.core.model.state.ConnectionType
import com.calvevik.one.core.model.state.ExecutorConfigurationStore
import com.calvevik.one.core.model.state.OnboardingConfigurationStore
import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore
import com.calvevik.one.core.view.CustomDrawerLayout
import com.calvevik.one.core.view.alert.AlertDelegate
import com.calvevik.one.dashboard.presentation.DashboardActivity
import com.calvevik.one.datacap.presentation.DataCapActivity
import com.calvevik.one.definitions.presentation.DefinitionsActivity
import com.calvevik.one.executor.presentation.ExecutorActivity
import com.calvevik.one.export.presentation.ExportActivity
import com.calvevik.one.licences.presentation.LicenceActivity
import com.calvevik.one.maps.presentation.MapsActivity
import com.calvevik.one.onboarding.presentation.OnboardingActivity
import com.calvevik.one.onboarding.presentation.OnboardingDataSettingsActivity
import com.calvevik.one.onboarding.presentation.OnboardingFragment
import com.calvevik.one.permission.IBackgroundLocationPermission
import com.calvevik.one.permission.ILocationBackgroundPermissionRationaleHelper
import com.calvevik.one.permission.ILocationPermissionRequestHelper
import com.calvevik.one.permission.ILocationPermissionState
import com.calvevik.one.permission.IPhonePermissionRequestShownHandler
import com.calvevik.one.permission.LocationPermissionViewModel
import com.calvevik.one.permission.LocationPermissionViewModelFactory
import com.calvevik.one.permission.PhonePermissionViewModel
import com.calvevik.one.permission.ShowBackgroundPermissionRationaleObserver
import com.calvevik.one.permission.ShowLocationPermissionRationaleObserver
import com.calvevik.one.permission.ShowLocationPermissionRequestObserver
import com.calvevik.one.permission.ShowPhonePermissionRationaleObserver
import com.calvevik.one.permission.ShowPhonePermissionRequestObserver
import com.calvevik.one.presentation.splash.presentation.SplashActivity
import com.calvevik.one.results.presentation.ResultsActivity
import com.calvevik.one.scheduled.presentation.SchedulerConfigurationActivity
import com.calvevik.one.web.presentation.WebActivity
import com.calvevik.one.onboarding.presentation.OnboardingFragment.OnboardingFragmentListener
import com.calvevik.one.configuration.presentation.ConfigurationFragment.ConfigurationFragmentListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Also acts as the listener for the onboarding and configuration fragments and as the
 * phone-permission handler, so those fragments call back into this activity directly.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), OnboardingFragmentListener, ConfigurationFragmentListener, IPhonePermissionRequestShownHandler {

    /**
     * Supplies the network state read by initialiseTestSequence and the application version shown
     * in the drawer.
     */
    @Inject
    lateinit var sdk: SKSdk

    @Inject
    lateinit var showPhonePermissionRationaleObserver: ShowPhonePermissionRationaleObserver

    @Inject
    lateinit var showPhonePermissionRequestObserver: ShowPhonePermissionRequestObserver

    val model: MainViewModel by viewModels()
    /**
     * Layout resource handed to the base class through the overridden property.
     */
    override val layout = R.layout.activity_main
    /**
     * These lazy lookups cache their first result, so they must first be read after the layout has
     * been set; later reads reuse the same view.
     */
    private val drawerLayout by lazy { findViewById<CustomDrawerLayout>(R.id.navigation_drawer) }
    private val navigationView by lazy { findViewById<NavigationView>(R.id.navigation_view) }
    private val versionTextView by lazy { findViewById<TextView>(R.id.tv_version) }
    /**
     * Public so that code outside this class can reach the shared alert panels.
     */
    val alertDelegateView by lazy { findViewById<AlertDelegate>(R.id.alert_delegate) }
    private val onboardingFragmentContainer by lazy { findViewById<FrameLayout>(R.id.onboarding_fragment_container) }
    /**
     * Screen label passed to the location-permission factory, background permission and rationale
     * helper. It is separate from SCREEN_NAME, which only goes to the analytics screen event.
     */
    private val screenName = "MAIN"
    private val viewModelPhonePermission: PhonePermissionViewModel by viewModels()
    /**
     * A factory is needed because LocationPermissionViewModel takes the permission state and
     * screen label as constructor arguments.
     */
    private val viewModelLocationPermission: LocationPermissionViewModel by viewModels {
        LocationPermissionViewModelFactory(ILocationPermissionState.getInstance(this), screenName)
    }
    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitle: TextView

    /**
     * Created on first read, which happens in requestLocationPermissions during onResume, not
     * while the activity is being constructed.
     */
    private val backgroundLocationPermission: IBackgroundLocationPermission by lazy {
        IBackgroundLocationPermission.newInstance(this, screenName)
    }

    /**
     * The granted callback reports onPermissionRequestShown and the denied callback reports
     * onBackgroundPermissionRequestShown. Both callbacks tell the view model that the request has
     * been shown, so it can decide its next step.
     */
    private val showLocationPermissionRequestObserver = ShowLocationPermissionRequestObserver(
        helper = ILocationPermissionRequestHelper.newInstance(this),
        permissionRequestGranted = {
            viewModelLocationPermission.onPermissionRequestShown()
        },
        permissionRequestDenied = {
            viewModelLocationPermission.onBackgroundPermissionRequestShown()
        }
    )

    /**
     * Registered during construction because activity-result launchers must be registered before
     * the activity reaches STARTED. The callback ignores the granted flag, so the location chain
     * continues whether notification permission was granted or refused.
     */
    private val notificationRequestLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        requestLocationPermissions()
    }

    /**
     * When an update is reported, the activity restarts at SplashActivity in a fresh task.
     * CLEAR_TASK with NEW_TASK drops every activity in the current task, and finish ends this one.
     * A false value does nothing.
     */
    private fun appUpdateAvailableObserver() = Observer<Boolean> { updateAvailable ->
        if (updateAvailable) {
            val splashActivity = Intent(this, SplashActivity::class.java)
            splashActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(splashActivity)
            finish()
        }
    }

    /**
     * On API 33 and later, location permissions are requested only from the notification
     * launcher's callback, so the two system dialogs never overlap. Older versions have no runtime
     * notification permission and go straight to location.
     */
    private fun checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationRequestLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            requestLocationPermissions()
        }
    }

    /**
     * Each feature observer below follows the same pattern: a non-null value sets one drawer
     * item's visibility, a null leaves it unchanged, and the safe call skips ids missing from the
     * menu.
     */
    private fun featureAboutStatusObserver() = Observer<Boolean> { featureStatus ->
        featureStatus?.let {
            val navigationAboutScreenItem = navigationView.menu.findItem(R.id.navigation_about)
            navigationAboutScreenItem?.isVisible = it
        }
    }

    /**
     * Charts and historical results are mutually exclusive. True shows Charts and hides Historical
     * Results, and false does the reverse, so only one results entry is ever visible.
     */
    private fun featureChartStatusObserver() = Observer<Boolean> { featureStatus ->
        featureStatus?.let {
            val navigationAboutScreenItem = navigationView.menu.findItem(R.id.navigation_charts)
            navigationAboutScreenItem?.isVisible = it
        }
        featureStatus?.let {
            val navigationHistoricalItem = navigationView.menu.findItem(R.id.navigation_historical_results)
            navigationHistoricalItem?.isVisible = !it
        }
    }

    private fun featureComplaintObserver() = Observer<Boolean> { featureStatus ->
        featureStatus?.let {
            val navigationComplaintItem = navigationView.menu.findItem(R.id.navigation_complaint)
            navigationComplaintItem?.isVisible = it
        }
    }

    private fun featureContactStatusObserver() = Observer<Boolean> { featureStatus ->
        featureStatus?.let {
            val navigationContactScreenItem = navigationView.menu.findItem(R.id.navigation_contact)
            navigationContactScreenItem?.isVisible = it
        }
    }

    private fun featureDataExportStatusObserver() = Observer<Boolean> { featureStatus ->
        featureStatus?.let {
            val navigationExportItem = navigationView.menu.findItem(R.id.navigation_export)
            navigationExportItem?.isVisible = it
        }
    }

    private fun featureMapsObserver() = Observer<Boolean> { featureStatus ->
        featureStatus?.let {
            val navigationMapItem = navigationView.menu.findItem(R.id.navigation_maps)
            navigationMapItem?.isVisible = it
        }
    }

    private fun featureMeasurementDashboardObserver() = Observer<Boolean> { featureStatus ->
        featureStatus?.let {
            val navigationDashboardItem = navigationView.menu.findItem(R.id.navigation_dashboard)
            navigationDashboardItem?.isVisible = it
        }
    }

    /**
     * Besides toggling the drawer entry, this observer shows the onboarding fragment when the
     * feature is enabled and the stored "seen" flag is false. Example: true with seen false adds
     * the fragment and hides the toolbar. True with seen true, or false, only updates the menu
     * item.
     */
    private fun featureOnboardingObserver() = Observer<Boolean> { featureStatus ->
        featureStatus?.let {
            val navigationOnboardingItem = navigationView.menu.findItem(R.id.navigation_onboarding)
            navigationOnboardingItem?.isVisible = it
        }
        // A fresh store is built on each emission, so the flag written by onNextClicked is read on
        // the next emission.
        val onboardingConfigurationStore = OnboardingConfigurationStore(applicationContext)
        if (true == featureStatus && !onboardingConfigurationStore.getOnboardingSeen()) {
            // Adding only when the container is empty stops repeated emissions, or a restored
            // fragment after recreation, from stacking a second onboarding fragment.
            if (null == supportFragmentManager.findFragmentById(R.id.onboarding_fragment_container)) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.onboarding_fragment_container, OnboardingFragment.create())
                    .commit()
            }
            // toolbar is lateinit and is assigned in initialiseViews, so this observer must not
            // emit before that method has run.
            toolbar.visibility = View.GONE
            onboardingFragmentContainer.visibility = View.VISIBLE
        }
    }

    private fun featurePrivacyStatusObserver() = Observer<Boolean> { featureStatus ->
        featureStatus?.let {
            val navigationPrivacyScreenItem = navigationView.menu.findItem(R.id.navigation_privacy)
            navigationPrivacyScreenItem?.isVisible = it
        }
    }

    private fun featureReportsStatusObserver() = Observer<Boolean> { featureStatus ->
        featureStatus?.let {
            val navigationReportsItem = navigationView.menu.findItem(R.id.navigation_reports)
            navigationReportsItem?.isVisible = it
        }
    }

    private fun featureScheduledTestStatusObserver() = Observer<Boolean> { featureStatus ->
        featureStatus?.let {
            val navigationScheduledTestItem = navigationView.menu.findItem(R.id.navigation_scheduled_test)
            navigationScheduledTestItem?.isVisible = it
        }
    }

    private fun featureTestDefinitionsStatusObserver() = Observer<Boolean> { featureStatus ->
        featureStatus?.let {
            val navigationTestDefinitionsItem = navigationView.menu.findItem(R.id.navigation_definitions)
            navigationTestDefinitionsItem?.isVisible = it
        }
    }

    private fun navigateToChartsActivity() {
        val intent = Intent(this, ChartsActivity::class.java).apply {
            // Same panel id value as the one sent to ExecutorActivity and ResultsActivity.
            putExtra("charts::panel::id", 229)
        }
        startActivity(intent)
    }

    private fun navigateToDashboardActivity() {
        val intent = Intent(this, DashboardActivity::class.java)
        startActivity(intent)
    }

    /**
     * Public because the data-cap panel in initialiseTestSequence opens it. It passes no extras.
     */
    fun navigateToDataCapActivity() {
        val intent = Intent(this, DataCapActivity::class.java)
        startActivity(intent)
    }

    /**
     * All four values may be null and are stored under these exact keys, which ExecutorActivity
     * must read back unchanged.
     */
    fun navigateToExecutorActivity(
        connectionType: ConnectionType?,
        ispName: String?,
        executorConfiguration: ExecutorConfiguration?,
        remoteScheduleConfiguration: RemoteScheduleConfiguration?
    ) {
        val intent = Intent(this, ExecutorActivity::class.java).apply {
            putExtra("executor::panel::id", 229)
            putExtra("executor::connection::type", connectionType)
            putExtra("extra::isp::name", ispName)
            putExtra("executor::configuration", executorConfiguration)
            putExtra("executor::remote::schedule:configuration", remoteScheduleConfiguration)
        }
        startActivity(intent)
    }

    private fun navigateToExportActivity() {
        val intent = Intent(this, ExportActivity::class.java).apply {
            // toString() always yields a String; if the model value were null, the extra would be
            // the text "null".
            putExtra("EXTRA_PRIVACY_POLICY_URL", model.featurePrivacyUrl.toString())
        }
        startActivity(intent)
    }

    private fun navigateToHistoricalResults() {
        val intent = Intent(this, ResultsActivity::class.java).apply {
            putExtra("results::panel::id", 229)
        }
        startActivity(intent)
    }

    private fun navigateToLicencesActivity() {
        val intent = Intent(this, LicenceActivity::class.java)
        startActivity(intent)
    }

    private fun navigateToMapsActivity() {
        val intent = Intent(this, MapsActivity::class.java)
        startActivity(intent)
    }

    private fun navigateToOnboardingActivity() {
        val intent = Intent(this, OnboardingActivity::class.java)
        startActivity(intent)
    }

    private fun navigateToScheduledConfigurationActivity() {
        val intent = Intent(this, SchedulerConfigurationActivity::class.java)
        startActivity(intent)
    }

    private fun navigateToTestDefinitionsActivity() {
        val intent = Intent(this, DefinitionsActivity::class.java)
        startActivity(intent)
    }

    /**
     * Checks for an app update on every drawer selection. The chosen action is passed to the
     * drawer as a lambda instead of running at once, and returning true marks the item as selected
     * in NavigationView.
     */
    private fun navigationItemSelected(item: MenuItem): Boolean {
        model.checkAppUpdate()
        drawerLayout.closeDrawerWithOnClosedAction {
            navigationItemSelectedAction(item)
        }
        return true
    }

    /**
     * Web pages share WebActivity and are told apart by msgId: contact 0, privacy 1, about 2,
     * reports 3, complaint 4. Ids not listed here start nothing.
     */
    private fun navigationItemSelectedAction(item: MenuItem) {
        val id = item.itemId
        when (id) {
            R.id.navigation_dashboard -> {
                navigateToDashboardActivity()
            }
            R.id.navigation_charts -> {
                navigateToChartsActivity()
            }
            R.id.navigation_maps -> {
                navigateToMapsActivity()
            }
            R.id.navigation_historical_results -> {
                navigateToHistoricalResults()
            }
            R.id.navigation_definitions -> {
                navigateToTestDefinitionsActivity()
            }
            R.id.navigation_export -> {
                navigateToExportActivity()
            }
            R.id.navigation_scheduled_test -> {
                navigateToScheduledConfigurationActivity()
            }
            R.id.navigation_reports -> {
                WebActivity.navigateToWebActivity(
                    activity = this,
                    msgId = 3,
                    title = getString(R.string.view_reports),
                    url = model.featureReportsUrl.toString()
                )
            }
            R.id.navigation_complaint -> {
                WebActivity.navigateToWebActivity(
                    activity = this,
                    msgId = 4,
                    title = getString(R.string.complaint_form),
                    url = model.featureComplaintUrl.toString()
                )
            }
            R.id.navigation_onboarding -> {
                navigateToOnboardingActivity()
            }
            R.id.navigation_about -> {
                WebActivity.navigateToWebActivity(
                    activity = this,
                    msgId = 2,
                    title = resources.getString(R.string.about),
                    url = model.featureAboutUrl.toString()
                )
            }
            R.id.navigation_privacy -> {
                WebActivity.navigateToWebActivity(
                    activity = this,
                    msgId = 1,
                    title = resources.getString(R.string.privacy_policy),
                    url = model.featurePrivacyUrl.toString()
                )
                // Recorded after WebActivity has been asked to start, for the privacy entry only.
                AnalyticsManager.privacyPolicySeen()
            }
            R.id.navigation_contact -> {
                WebActivity.navigateToWebActivity(
                    activity = this,
                    msgId = 0,
                    title = resources.getString(R.string.contact),
                    url = model.featureContactUrl.toString()
                )
            }
            R.id.navigation_data_cap -> {
                navigateToDataCapActivity()
            }
            R.id.navigation_licences -> {
                navigateToLicencesActivity()
            }
            else -> {
                tag
            }
        }
    }

    override fun disposeObservers() {
    }


    override fun handleExtras(bundle: Bundle) {
    }

    /**
     * Together with the lock set in initialiseViews, the drawer cannot be swiped open from the
     * edge. It opens only through the toolbar home button, can be swiped shut while open, and
     * relocks once closed.
     */
    override fun initialiseListeners() {
        navigationView.setNavigationItemSelectedListener { menuItem ->
            navigationItemSelected(menuItem)
        }

        drawerLayout.apply {
            // Unlock the drawer while it is open so it can be swiped closed.
            addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
                override fun onDrawerOpened(drawerView: View) {
                    setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                }

                override fun onDrawerClosed(drawerView: View) {
                    // Relocking here restores the closed-state rule, so an edge swipe still cannot
                    // reopen the drawer after the user dismisses it.
                    setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                }
            })
        }
    }

    /**
     * Every observer is bound to this activity's lifecycle, so updates stop when it is destroyed.
     * The phone observers are injected, while the location observers are built locally.
     */
    override fun initialiseObservers() {
        model.appUpdateAvailable.observe(this, appUpdateAvailableObserver())
        model.featureOnboardingStatus.observe(this, featureOnboardingObserver())
        model.featureOnboardingMobileDataSettingsStatus.observe(this, onboardingDataSettingsObserver())
        model.featureScheduledExecutorStatus.observe(this, featureScheduledTestStatusObserver())
        model.featureDataExportStatus.observe(this, featureDataExportStatusObserver())
        model.featureMeasurementDashboardStatus.observe(this, featureMeasurementDashboardObserver())
        model.featureContactStatus.observe(this, featureContactStatusObserver())
        model.featurePrivacyStatus.observe(this, featurePrivacyStatusObserver())
        model.featureAboutStatus.observe(this, featureAboutStatusObserver())
        model.featureReportsStatus.observe(this, featureReportsStatusObserver())
        model.featureTestDefinitionsStatus.observe(this, featureTestDefinitionsStatusObserver())
        model.featureChartStatus.observe(this, featureChartStatusObserver())
        model.featureMapsStatus.observe(this, featureMapsObserver())
        model.featureComplaintStatus.observe(this, featureComplaintObserver())
        viewModelLocationPermission.finishPermissionScreen.observe(this, finishLocationPermissionRationaleObserver())
        viewModelLocationPermission.showLocationPermissionRationale.observe(this, showLocationPermissionRationaleObserver())
        viewModelLocationPermission.showLocationPermissionRequest.observe(this, showLocationPermissionRequestObserver)
        // Background location is a separate runtime permission only from Android 10 (API 29), so
        // its rationale is observed only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewModelLocationPermission.showBackgroundPermissionRationale.observe(this, showBackgroundPermissionRationaleObserver())
        }
        viewModelPhonePermission.showPermissionRationale.observe(this, showPhonePermissionRationaleObserver)
        viewModelPhonePermission.showPermissionRequest.observe(this, showPhonePermissionRequestObserver)
    }

    /**
     * Checks for an app update, then chooses how to start a run. With failover supported and no
     * connection, it shows at most a network alert and returns. A mobile connection goes through
     * the data-cap checks. Any other connection opens ExecutorActivity directly.
     */
    override fun initialiseTestSequence(
        connectionType: ConnectionType?,
        ispName: String?,
        remoteScheduleConfiguration: RemoteScheduleConfiguration?
    ) {
        model.checkAppUpdate()
        val networkState = sdk.networkState
        val dataCapConfigurationStore = DataCapConfigurationStore(applicationContext)
        val dataCapConfig: DataCapConfiguration = dataCapConfigurationStore.getConfiguration()
        val executorConfiguration: ExecutorConfiguration = ExecutorConfigurationStore(this).getConfiguration()
        // The nullable results are compared with true or false explicitly, so a null failover flag
        // counts as unsupported and a null mobile-data or Wi-Fi state shows no alert.
        val supportsFailOver = model.getSupportsFailOver()
        // Example: failover on and ConnectionType.NONE. Airplane mode on gives the airplane alert;
        // mobile data and Wi-Fi both off give the combined alert; mobile data off with Wi-Fi on
        // gives the mobile-data alert. Mobile data on gives no alert. Every case returns without
        // starting a run.
        if (true == supportsFailOver && ConnectionType.NONE == connectionType) {
            if (true == networkState.getIsAirplaneModeEnabled()) {
                showNetworkStatusAlert(getString(R.string.airplane_title), getString(R.string.device_in_airplane_mode))
            } else {
                val isMobileDataEnabled = networkState.getIsMobileDataEnabled()
                if (false == isMobileDataEnabled) {
                    val isWifiEnabled = networkState.getIsWifiEnabled()
                    if (false == isWifiEnabled) {
                        showNetworkStatusAlert(getString(R.string.mobile_data_and_wifi_title), getString(R.string.mobile_data_and_wifi_disabled))
                    } else {
                        showNetworkStatusAlert(getString(R.string.mobile_data_title), getString(R.string.mobile_data_disabled))
                    }
                }
            }
            return
        }
        if (networkState.isConnectedMobile) {
            // With no data cap configured, no run starts. Panel 100 offers to open
            // DataCapActivity, and either button closes that panel first.
            if (!dataCapConfig.dataCapEnabled) {
                alertDelegateView.initialiseDataCapPanel(
                    positive = {
                        launch {
                            alertDelegateView.togglePanel(100, false)
                            navigateToDataCapActivity()
                        }
                    },
                    negative = {
                        alertDelegateView.togglePanel(100, false)
                    }
                )
                alertDelegateView.togglePanel(100, true)
            } else {
                // Finite caps show usage panel 200 before a run. The cap passes through
                // convertBytesToMegabytes and then toInt, which truncates, so a value of 99.9
                // megabytes becomes 99. Unlimited starts at once, and any other value shows
                // nothing.
                when (DataCap.fromValue(dataCapConfig.dataCapValue)) {
                    DataCap.CAP_100MB, DataCap.CAP_200MB, DataCap.CAP_500MB, DataCap.CAP_1000MB -> {
                        alertDelegateView.initialiseDataUsagePanel(
                            currentUsage = dataCapConfig.dataCapMonthlyUsage,
                            dataCap = dataCapConfig.dataCapValue.toDouble().convertBytesToMegabytes().toInt(),
                            positive = {
                                launch {
                                    // The panel is closed before navigating, and its id matches
                                    // the one used to open it.
                                    alertDelegateView.togglePanel(200, false)
                                    navigateToExecutorActivity(
                                        connectionType = connectionType,
                                        ispName = ispName,
                                        executorConfiguration = executorConfiguration,
                                        remoteScheduleConfiguration = remoteScheduleConfiguration
                                    )
                                }
                            },
                            negative = {
                                alertDelegateView.togglePanel(200, false)
                            }
                        )
                        alertDelegateView.togglePanel(200, true)
                    }
                    DataCap.CAP_UNLIMITED -> {
                        navigateToExecutorActivity(
                            connectionType = connectionType,
                            ispName = ispName,
                            executorConfiguration = executorConfiguration,
                            remoteScheduleConfiguration = remoteScheduleConfiguration
                        )
                    }
                    else -> {
                    }
                }
            }
        } else {
            // Wi-Fi and other non-mobile connections skip the data-cap checks entirely.
            navigateToExecutorActivity(
                connectionType = connectionType,
                ispName = ispName,
                executorConfiguration = executorConfiguration,
                remoteScheduleConfiguration = remoteScheduleConfiguration
            )
        }
    }

    override fun initialiseViewModel() {
    }

    /**
     * Sets up the toolbar, the drawer and the first fragment, then asks the model to manage
     * features and tells the location view model the screen was created.
     */
    override fun initialiseViews(savedInstanceState: Bundle?) {
        AnalyticsManager.screenEvent(this, SCREEN_NAME)
        toolbar = findViewById(R.id.tb_toolbar)
        toolbarTitle = findViewById(R.id.toolbar_title)
        setSupportActionBar(toolbar)
        // The built-in title is disabled, so the visible title is the separate toolbar_title
        // TextView set below.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationContentDescription(getString(R.string.navigation_drawer_accessibility_description))
        toolbar.title = getString(R.string.executor_title)
        toolbar.setNavigationIcon(R.drawable.ic_menu)
        toolbar.correctFont("fonts/Roboto-Medium.ttf")
        toolbarTitle.text = getString(R.string.executor_title)
        // Locked closed from the start, so the drawer cannot be swiped open and is opened only
        // from the home button.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        val info = sdk.deviceState.getApplicationVersion()
        versionTextView.text = info
        // A null tint list leaves each menu icon in its own colours instead of the default tint.
        navigationView.itemIconTintList = null
        // The child at index 0 is treated as the menu list and the one at index 1 as a bottom
        // view. The listener pads the list's bottom by that view's measured height on every layout
        // pass, so the last entries can scroll clear of it.
        val menu = navigationView.getChildAt(0)
        val logoutMenu = navigationView.getChildAt(1)
        logoutMenu?.let { menuItem ->
            val viewTreeObserver = menuItem.viewTreeObserver
            viewTreeObserver?.addOnGlobalLayoutListener {
                menu?.let {
                    it.setPadding(
                        0,
                        0,
                        0,
                        menuItem.measuredHeight
                    )
                }
            }
        }
        // Added only on first creation; after recreation the fragment manager restores the
        // existing fragment, and replacing it again would reset it.
        if (null == savedInstanceState) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, ConfigurationFragment.create())
                .commit()
        }
        model.manageFeatures()
        viewModelLocationPermission.onCreate(screenName)
    }

    /**
     * Back first closes the drawer, then any open alert panels, and only then leaves the screen.
     */
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers()
        } else if (alertDelegateView.hasOpenPanels) {
            alertDelegateView.closeAllPanels()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Persists the "seen" flag, so both onboarding observers stop showing onboarding.
     * onSkipClicked does not store it, so a skipped onboarding appears again on a later emission.
     */
    override fun onNextClicked() {
        val onboardingConfigurationStore = OnboardingConfigurationStore(applicationContext)
        onboardingConfigurationStore.putOnboardingSeen(true)
        toolbar.visibility = View.VISIBLE
        onboardingFragmentContainer.visibility = View.GONE
        AnalyticsManager.onBoardingCompleted()
    }

    /**
     * Open panels are closed before the drawer opens. A drawer locked closed can still be opened
     * from code, which is why the home button works while edge swipes do not.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                launch {
                    if (alertDelegateView.hasOpenPanels) {
                        alertDelegateView.closeAllPanels()
                    }
                    drawerLayout.openDrawer(GravityCompat.START)
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPhonePermissionRationaleShown() {
        // Not required.
    }

    /**
     * Codes 100 and 101 go to the location view model only on API 29 and later. On older versions
     * they are consumed without reaching super, and all other codes go to super.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            100, 101 ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    viewModelLocationPermission.onPermissionRequestResult(permissions, grantResults)
                }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Runs the whole permission chain on every resume, including the return from a system dialog
     * or the settings screen, so permissions are checked again each time.
     */
    override fun onResume() {
        super.onResume()
        checkPermissions()
    }

    override fun onSkipClicked() {
        toolbar.visibility = View.VISIBLE
        onboardingFragmentContainer.visibility = View.GONE
        AnalyticsManager.onBoardingSkipped()
    }

    /**
     * Also checks for an update on each start, in addition to drawer selections and test starts.
     */
    override fun onStart() {
        super.onStart()
        model.checkAppUpdate()
    }

    /**
     * Shares the "seen" flag with the onboarding fragment. While it is false and the feature is
     * on, every true emission starts the data settings activity.
     */
    private fun onboardingDataSettingsObserver() = Observer<Boolean> { featureStatus ->
        val onboardingConfigurationStore = OnboardingConfigurationStore(applicationContext)
        if (true == featureStatus) {
            if (!onboardingConfigurationStore.getOnboardingSeen()) {
                val intent = Intent(this, OnboardingDataSettingsActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Reads the fine location and background states and passes both to the location view model.
     * The phone-state permission is checked only when that view model returns false.
     */
    private fun requestLocationPermissions() {
        val locationPermission = permissionStatus(Manifest.permission.ACCESS_FINE_LOCATION)
        val backGroundLocationPermission = backgroundLocationPermission.status
        val locationCheck = viewModelLocationPermission.checkPermission(locationPermission, backGroundLocationPermission)
        if (!locationCheck) {
            val phonePermission = permissionStatus(Manifest.permission.READ_PHONE_STATE)
            viewModelPhonePermission.checkPermission(phonePermission)
        }
    }

    private fun finishLocationPermissionRationaleObserver() = Observer<Boolean> { }

    private fun showBackgroundPermissionRationaleObserver() = ShowBackgroundPermissionRationaleObserver(
        helper = ILocationBackgroundPermissionRationaleHelper.newInstance(this, screenName)
    )

    private fun showLocationPermissionRationaleObserver() = ShowLocationPermissionRationaleObserver(this, screenName)

    /**
     * All three network alerts share panel 400. The positive button closes the panel and opens the
     * airplane mode settings screen. ActivityNotFoundException is caught, so a device without that
     * screen stays on this activity.
     */
    private fun showNetworkStatusAlert(title: String, message: String) {
        alertDelegateView.initialiseNetworkStatusPanel(
            title = title,
            message = message,
            positive = {
                launch {
                    alertDelegateView.togglePanel(400, false)
                    try {
                        val networkSettingsIntent = Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        startActivity(networkSettingsIntent)
                    } catch (e: ActivityNotFoundException) {
                        tag
                    }
                }
            },
            negative = {
                alertDelegateView.togglePanel(400, false)
            }
        )
        alertDelegateView.togglePanel(400, true)
    }

    companion object {
        /**
         * Analytics screen label sent from initialiseViews; it is distinct from the screenName
         * field used for permission flows.
         */
        private const val SCREEN_NAME = "screen-test-configuration"
    }

}
