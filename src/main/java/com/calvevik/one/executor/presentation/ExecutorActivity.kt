/*
 * Runs a configured series of network tests (browsing, streaming, latency, download, upload) and
 * shows each one's progress and result in its own row, followed by a test ID. handleExtras fills
 * the connection, ISP and configuration fields, and initialiseViewModel and initialiseViews read
 * those fields, so they depend on handleExtras having run first. initialiseObservers subscribes to
 * the view model's LiveData and starts the first run. From then on, ExecutorStateEvent values
 * drive the rows, the progress overlay and the error panel. A wake lock and a screen lock are
 * taken whenever a run starts and are released on error, cancellation, full completion or
 * disposal. The restart button checks connectivity, and on mobile the data cap, before it calls
 * startTests.
 */
package com.calvevik.one.executor.presentation

import android.Manifest
import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calvevik.android.BROWSING
import com.calvevik.android.DOWNLOAD
import com.calvevik.android.LATENCY
import com.calvevik.android.STREAMING
import com.calvevik.android.TestType
import com.calvevik.android.UPLOAD
import com.calvevik.android.extensions.convertBytesToMegabytes
import com.calvevik.android.extensions.localised
import com.calvevik.android.model.agent.impl.TestAgent
import com.calvevik.android.model.interactor.impl.IspInteractor
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.android.model.state.ILocalStore
import com.calvevik.android.model.state.INetworkState
import com.calvevik.android.network.client.ApiClient
import com.calvevik.android.network.server.IServerSelection
import com.calvevik.android.network.server.Server
import com.calvevik.one.core.base.BaseApplication
import com.calvevik.one.core.base.IFeature
import com.calvevik.one.core.configuration.analytics.AnalyticsManager
import com.calvevik.one.core.ext.correctFont
import com.calvevik.one.core.ext.permissionStatus
import com.calvevik.one.core.ext.requireServer
import com.calvevik.one.core.ext.screenLock
import com.calvevik.one.core.ext.getToPx
import com.calvevik.one.core.ext.wakeLock
import com.calvevik.one.core.model.HaversineDelegate
import com.calvevik.one.core.model.domain.DataCap
import com.calvevik.one.core.model.domain.ExecutorState
import com.calvevik.one.core.model.domain.ExecutorStateEvent
import com.calvevik.one.core.model.domain.configuration.ExecutorConfiguration
import com.calvevik.one.core.model.domain.configuration.RemoteScheduleConfiguration
import com.calvevik.one.core.model.domain.configuration.datacap.DataCapConfiguration
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.core.model.state.ConnectionType
import com.calvevik.one.core.model.state.PermissionStatus
import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore
import com.calvevik.one.core.network.technologyDescription
import com.calvevik.one.core.view.DetailsView
import com.calvevik.one.core.view.HeaderView
import com.calvevik.one.core.view.SingleResultRowView
import com.calvevik.one.core.view.alert.AlertDelegate
import com.calvevik.one.executor.R
import com.calvevik.one.executor.factory.ExecutorViewModelFactory
import com.calvevik.one.executor.presentation.view.TargetServerView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen that hosts the executor; it listens to the header so the details view can follow the
 * header's open or closed state.
 */
@SuppressLint("Registered")
@AndroidEntryPoint
class ExecutorActivity : Hilt_ExecutorActivity(), IFeature, HeaderView.Listener {

    /**
     * Taken from the SDK in initialiseViewModel; serverObserver reads its latitude and longitude
     * to work out the server distance.
     */
    private var localStore: ILocalStore? = null

    override val layout: Int = R.layout.activity_executor

    /**
     * Assigned in initialiseViewModel; any listener or observer that runs before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var model: ExecutorViewModel

    lateinit var networkState: INetworkState

    /**
     * Starts as the value passed in the extras. The restart button overwrites it with the live
     * transport, and it is then pushed to the model through updateConnection.
     */
    var connectionType: ConnectionType? = null

    /**
     * Filled asynchronously in initialiseViews, or again on restart; it can be null while the
     * first header bind happens.
     */
    var connectionName: String? = null

    /**
     * Passed to technologyDescription each time a mobile bearer name is built.
     */
    var doNotShowNRNSA: Boolean = false

    /**
     * Created in initialiseViews; while it is null, the data cap check and the usage accounting
     * both do nothing.
     */
    private var dataCapStore: DataCapConfigurationStore? = null

    private var ispName: String? = null

    /**
     * When this is null, every visibility check in initialiseViews compares to true and fails, so
     * the target server and all optional rows are hidden.
     */
    private var executorConfiguration: ExecutorConfiguration? = null

    private var remoteScheduleConfiguration: RemoteScheduleConfiguration? = null

    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * Holds the type the model reports as the final test; updateRowResult compares against it to
     * know when to move on to the test ID row.
     */
    private var lastTest: TestType? = null

    private var toolbar: Toolbar? = null

    private var toolbarTitle: TextView? = null

    /**
     * Each lazy view lookup runs on first access and keeps that result, null included, for the
     * life of the activity.
     */
    val progressContainer: FrameLayout? by lazy { findViewById<FrameLayout>(R.id.progress_container) }

    private val executorContainer: ConstraintLayout? by lazy { findViewById<ConstraintLayout>(R.id.executor_container) }

    val headerView: HeaderView? by lazy { findViewById<HeaderView>(R.id.header_view) }

    private val detailsView: DetailsView? by lazy { findViewById<DetailsView>(R.id.details_view) }

    private val targetServerView: TargetServerView? by lazy { findViewById<TargetServerView>(R.id.target_server_view) }

    private val scroller: NestedScrollView? by lazy { findViewById<NestedScrollView>(R.id.scroll_view) }

    private val latencyContainer: LinearLayout? by lazy { findViewById<LinearLayout>(R.id.lat_jit_pl_container) }

    val webGetRow: SingleResultRowView? by lazy { findViewById<SingleResultRowView>(R.id.web_get_row) }

    val youTubeRow: SingleResultRowView? by lazy { findViewById<SingleResultRowView>(R.id.youtube_row) }

    val latencyRow: SingleResultRowView? by lazy { findViewById<SingleResultRowView>(R.id.latency_row) }

    val jitterRow: SingleResultRowView? by lazy { findViewById<SingleResultRowView>(R.id.jitter_row) }

    val packetLossRow: SingleResultRowView? by lazy { findViewById<SingleResultRowView>(R.id.packet_loss_row) }

    val downloadRow: SingleResultRowView? by lazy { findViewById<SingleResultRowView>(R.id.download_row) }

    val uploadRow: SingleResultRowView? by lazy { findViewById<SingleResultRowView>(R.id.upload_row) }

    val testIdRow: SingleResultRowView? by lazy { findViewById<SingleResultRowView>(R.id.test_id_row) }

    val buttonContainer: LinearLayout? by lazy { findViewById<LinearLayout>(R.id.button_container) }

    private val restartButton: TextView? by lazy { findViewById<TextView>(R.id.tv_restart_tests) }

    val sharingFragmentContainer: FrameLayout? by lazy { findViewById<FrameLayout>(R.id.sharing_fragment_container) }

    val alertDelegate: AlertDelegate? by lazy { findViewById<AlertDelegate>(R.id.alert_delegate) }

    /**
     * Read from the extras with Bundle.getInt, so it becomes 0 when the key is absent.
     */
    var panelId: Int? = null

    override fun initialiseViewModel() {
        // The fail-over flag sets the agent's delay between tests and, in initialiseListeners,
        // decides whether testing goes ahead while offline.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val supportsFailOver = remoteConfig.getBoolean("executor_supports_failover")
        val sdk = (application as BaseApplication).sdk
        networkState = sdk.networkState
        doNotShowNRNSA = (application as BaseApplication).doNotShowNRNSA
        val client = ApiClient()
        val serverSelection = IServerSelection.Factory.newInstance(this)
        val ispInteractor = IspInteractor(client)
        // A scheduled interTestDelay wins if there is one; otherwise the delay is 2,500 ms with
        // fail-over or 500 ms without it.
        val testAgent = TestAgent(sdk, remoteScheduleConfiguration?.interTestDelay ?: if (supportsFailOver) 2_500L else 500L, null, false, supportsFailOver)
        val db = (application as BaseApplication).database
        val repository = ResultRepository(db)
        localStore = sdk.store
        // The factory captures the current connection and ISP values; later changes reach the
        // model only through updateConnection.
        val factory = ExecutorViewModelFactory(remoteConfig, executorConfiguration, remoteScheduleConfiguration, serverSelection, ispInteractor, testAgent, repository, connectionType, connectionName, ispName, localStore)
        // ViewModelProvider hands back the existing model for this owner if one exists, so the
        // factory arguments matter only when the model is first created.
        model = ViewModelProvider(this, factory).get(ExecutorViewModel::class.java)
    }

    override fun initialiseViews(savedInstanceState: Bundle?) {
        AnalyticsManager.screenEvent(this, SCREEN_NAME)
        // Only the appearing and disappearing animations are turned off, so rows that are shown or
        // hidden do not fade, while the container's other layout changes still animate.
        val layoutTransition = LayoutTransition().apply {
            disableTransitionType(LayoutTransition.DISAPPEARING)
            disableTransitionType(LayoutTransition.APPEARING)
        }
        toolbar = findViewById(R.id.tb_toolbar)
        toolbarTitle = findViewById(R.id.toolbar_title)
        setSupportActionBar(toolbar)
        // The built-in title is hidden because toolbarTitle displays the text instead.
        getSupportActionBar()?.setDisplayShowTitleEnabled(false)
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        dataCapStore = DataCapConfigurationStore(this)
        executorContainer?.layoutTransition = layoutTransition
        toolbar?.title = getString(R.string.executor_title)
        toolbar?.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar?.setNavigationOnClickListener { onBackPressed() }
        toolbar?.correctFont("fonts/Roboto-Medium.ttf")
        toolbarTitle?.text = getString(R.string.executor_title)
        headerView?.bind(connectionType, connectionName.toString())
        // A null or empty ISP name shows the not-connected text instead of a blank.
        when (ispName.isNullOrEmpty()) {
            true -> detailsView?.bind(getString(R.string.not_connected))
            false -> detailsView?.bind(ispName.toString())
        }
        targetServerView?.visibility =
            if (executorConfiguration?.requireServer() == true) View.VISIBLE else View.GONE
        downloadRow?.visibility =
            if (executorConfiguration?.includeDownload == true) View.VISIBLE else View.GONE
        uploadRow?.visibility =
            if (executorConfiguration?.includeUpload == true) View.VISIBLE else View.GONE
        latencyContainer?.visibility =
            if (executorConfiguration?.includeLatency == true) View.VISIBLE else View.GONE
        youTubeRow?.visibility =
            if (executorConfiguration?.includeYouTube == true) View.VISIBLE else View.GONE
        webGetRow?.visibility =
            if (executorConfiguration?.includeWebGet == true) View.VISIBLE else View.GONE
        // Without a connection type from the extras, no name is resolved and the header keeps its
        // first binding.
        if (connectionType != null) {
            val networkState =
                (application as BaseApplication).sdk.networkState
            // The SSID and network description are read on IO; once the name is known, the header
            // and the model get it on the main thread.
            launch(Dispatchers.IO) {
                // For Wi-Fi, Android reports "<unknown ssid>" when it withholds the SSID, so a
                // location-permission hint is shown in its place. For mobile, the technology text
                // is upper-cased with the default locale. Any other type gives an empty string.
                connectionName = when (connectionType) {
                    ConnectionType.ETHERNET -> getString(ConnectionType.ETHERNET.labelResId)
                    ConnectionType.WIFI -> {
                        val ssid = networkState.ssid
                        if (ssid == "<unknown ssid>") getString(R.string.location_permission_hint) else ssid
                    }
                    ConnectionType.MOBILE -> {
                        val description = networkState.fetchNetworkDescription()
                        technologyDescription(doNotShowNRNSA, description.cellularTechnology.orEmpty(), description.subTypeName.orEmpty()).uppercase(Locale.getDefault())
                    }
                    ConnectionType.NONE -> getString(R.string.not_connected)
                    else -> ""
                }
                withContext(Dispatchers.Main) {
                    syncConnectionName()
                }
            }
        }
    }

    override fun initialiseListeners() {
        // Lets onStateChanged react when the header opens or closes.
        headerView?.listener = this
        restartButton?.setOnClickListener {
            // With fail-over enabled, an offline device is told why before anything is tested
            if(model.supportsFailOver == true && !networkState.isConnected) {
                // Airplane mode is checked first. If mobile data is off, the message depends on
                // whether Wi-Fi is also off. If mobile data is on, no alert is shown and no run
                // starts.
                if (networkState.getIsAirplaneModeEnabled() == true) {
                    showNetworkStatusAlert(getString(R.string.airplane_title), getString(R.string.device_in_airplane_mode))
                } else {
                    if (networkState.getIsMobileDataEnabled() == false) {
                        if (networkState.getIsWifiEnabled() == false) {
                            showNetworkStatusAlert(getString(R.string.mobile_data_and_wifi_title), getString(R.string.mobile_data_and_wifi_disabled))
                        } else {
                            showNetworkStatusAlert(getString(R.string.mobile_data_title), getString(R.string.mobile_data_disabled))
                        }
                    }
                }
            } else {
                // In every other case the reported transport decides how the restart proceeds.
                when (networkState.isConnected) {
                    true -> {
                        when (networkState.netWorkConnectionType) {
                            ConnectivityManager.TYPE_MOBILE -> {
                                // Mobile restarts go through the data cap check. With no stored
                                // configuration, nothing happens.
                                dataCapStore?.getConfiguration()?.let { dataCapConfiguration -> displayDataUsageAlert(dataCapConfiguration, dataCapConfiguration.dataCapValue) }
                            }
                            ConnectivityManager.TYPE_WIFI -> {
                                // Wi-Fi and Ethernet refresh the connection fields, the header and
                                // the model before the new run, so the results carry the current
                                // bearer.
                                connectionType = ConnectionType.WIFI
                                connectionName = networkState.ssid
                                headerView?.bind(connectionType, if (connectionName == "<unknown ssid>") getString(R.string.location_permission_hint) else connectionName.toString())
                                model.updateConnection(connectionType, connectionName)
                                launch {
                                    startTests()
                                }
                            }
                            ConnectivityManager.TYPE_ETHERNET -> {
                                connectionType = ConnectionType.ETHERNET
                                connectionName = getString(ConnectionType.ETHERNET.labelResId)
                                headerView?.bind(connectionType, connectionName.toString())
                                model.updateConnection(connectionType, connectionName)
                                launch {
                                    startTests()
                                }
                            }
                            else -> {
                                // Connected through some other transport: the connection is
                                // treated as none, and tests run only when fail-over is supported.
                                connectionType = ConnectionType.NONE
                                connectionName = null
                                headerView?.bind(connectionType, getString(R.string.not_connected))
                                if (model.supportsFailOver == true) {
                                    launch {
                                        startTests()
                                    }
                                } else {
                                    showError(getString(R.string.something_went_wrong), getString(R.string.server_list_error))
                                }
                            }
                        }
                    }
                    false -> {
                        // Offline: the ISP is cleared as well, so both the header and the details
                        // show not connected.
                        connectionType = ConnectionType.NONE
                        connectionName = null
                        ispName = null
                        detailsView?.bind(getString(R.string.not_connected))
                        headerView?.bind(connectionType, getString(R.string.not_connected))
                        if (model.supportsFailOver == true) {
                            startTests()
                        } else {
                            showError(getString(R.string.something_went_wrong), getString(R.string.server_list_error))
                        }
                    }
                }
            }
        }
    }

    override fun initialiseObservers() {
        // observeForever is not tied to the lifecycle, so disposeObservers must remove these five.
        // The ISP observer is bound to this activity and goes away with it.
        model.targetServer.observeForever(serverObserver)
        model.state.observeForever(stateObserver)
        model.dataUsage.observeForever(dataUsageObserver)
        model.testId.observeForever(testIdObserver)
        model.lastTest.observeForever(lastTestObserver)
        model.isp.observe(this, ispObserver())
        // The wake lock and screen lock are taken before the first run; the ERROR, CANCELLED and
        // completion branches of stateObserver release them.
        wakeLock = wakeLock()
        window?.screenLock(true)
        launch {
            model.initialise()
        }
    }

    /**
     * Every ISP emission, the first one included, rebinds the details view and restarts the tests
     * through startTests.
     */
    private fun ispObserver(): Observer<String> {
        return Observer {
            // The literal text "null" counts as missing, just like null or empty; for example,
            // "null" shows the not-connected text.
            when (it.isNullOrEmpty() || it.contentEquals("null")) {
                true -> detailsView?.bind(getString(R.string.not_connected))
                false -> detailsView?.bind(it)
            }
            startTests()
            // The analytics event uses the ispName field rather than the value just emitted.
            AnalyticsManager.restartTest(connectionType, ispName)
        }
    }

    /**
     * With location granted and distance display turned on in the model, the distance is computed
     * from the stored coordinates and shown in kilometres. Otherwise the server's own distance is
     * used and only its location is shown.
     */
    private val serverObserver = Observer<Server> {
        // A null server clears the target view and is reported as unresolved.
        if(it == null) {
            targetServerView?.bindServer(null)
            AnalyticsManager.serverNotResolved()
        } else {
            if(this@ExecutorActivity.permissionStatus(Manifest.permission.ACCESS_COARSE_LOCATION) == PermissionStatus.PERMISSION_GRANTED
                && model.displayServerDistance.value == true) {
                val distance = HaversineDelegate.resolveDistance(it, localStore?.latitude(), localStore?.longitude())
                model.updateServerDistance(distance)
                targetServerView?.bindServer("${it.location} (${getString(R.string.kilometres, distance?.localised(5))})")
            } else {
                model.updateServerDistance(it.distance)
                targetServerView?.bindServer(it.location.toString())
            }
            AnalyticsManager.serverResolved(it)
        }
        // Runs whether or not a server was resolved.
        model.createSchema()
    }

    /**
     * Turns each model event into a row update. Events without a type, or states not listed here,
     * change nothing.
     */
    private val stateObserver = Observer<ExecutorStateEvent> {
        when (it?.state) {
            ExecutorState.INITIALISED -> {
                initialiseRow(it.type)
                // INITIALISED and PROGRESS both hide the overlay, so it goes away once the model
                // reports activity.
                launch {
                    progressContainer?.visibility = View.INVISIBLE
                }
            }
            ExecutorState.STARTED -> startRow(it.type)
            ExecutorState.PROGRESS -> {
                updateRowProgress(it.type, it.value)
                launch {
                    progressContainer?.visibility = View.INVISIBLE
                }
            }
            ExecutorState.COMPLETE -> updateRowResult(it.type, it.result)
            ExecutorState.ERROR -> {
                progressContainer?.visibility = View.INVISIBLE
                showError(getString(R.string.something_went_wrong),
                when (it.errorCode) {
                    1_000 -> {
                        getString(R.string.server_list_error)
                    }
                    2_000 -> {
                        getString(R.string.closest_target_error)
                    }
                    3_000 -> {
                        getString(R.string.test_error)
                    }
                    else -> {
                        getString(R.string.test_error)
                    }
                })
                // An error ends the run, so both locks are released and the device may sleep
                // again.
                window?.screenLock(false)
                if (wakeLock?.isHeld == true) wakeLock?.release()
            }
            ExecutorState.CANCELLED -> {
                progressContainer?.visibility = View.INVISIBLE
                window?.screenLock(false)
                if (wakeLock?.isHeld == true) wakeLock?.release()
            }
            ExecutorState.ALL_COMPLETE -> onAllComplete()
            is ExecutorState.AllComplete -> {
                onAllComplete()
                val pType = (it.state as ExecutorState.AllComplete).connectionType
                val pName = (it.state as ExecutorState.AllComplete).connectionName
                if(pType != null && pName != null) {
                    headerView?.bind(pType, pName)
                }
            }
            else -> {}
        }
    }

    private fun onAllComplete() {
        window?.screenLock(false)
        if (wakeLock?.isHeld == true) wakeLock?.release()
    }

    /**
     * Usage is added only while the device is connected over mobile. A null emission adds 0. For
     * example, stored monthly 300 and total 1,200 with an emission of 50 become 350 and 1,250.
     */
    private val dataUsageObserver = Observer<Long> {
        val sdk = (application as BaseApplication).sdk
        if(sdk.networkState.isConnected && sdk.networkState.isConnectedMobile) {
            dataCapStore?.getConfiguration()?.let { aConfig ->
                val config = aConfig.copy(
                    dataCapMonthlyUsage = aConfig.dataCapMonthlyUsage + (it ?: 0L),
                    dataCapTotalUsage = aConfig.dataCapTotalUsage + (it ?: 0L)
                )
                dataCapStore?.putConfiguration(config)
            }
        }
    }

    /**
     * The test ID marks the end of a run: the ID row stops spinning, shows the ID or a
     * placeholder, and the restart buttons appear again.
     */
    private val testIdObserver = Observer<String> {
        launch {
            testIdRow?.toggleProgressBar(false)
            testIdRow?.bindValue(it ?: getString(R.string.empty_value))
            buttonContainer?.visibility = View.VISIBLE
        }
    }

    private val lastTestObserver = Observer<TestType> {
        lastTest = it
    }

    /**
     * From TIRAMISU on, the typed getSerializable is used. Older versions use the untyped call
     * with a safe cast, so a value of the wrong type becomes null.
     */
    override fun handleExtras(bundle: Bundle) {
        panelId = bundle.getInt(EXTRA_PANEL_ID)
        connectionType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getSerializable(
            EXTRA_CONNECTION_TYPE,
            ConnectionType::class.java
        ) else bundle.getSerializable(EXTRA_CONNECTION_TYPE) as? ConnectionType
        ispName = bundle.getString(EXTRA_ISP_NAME)
        executorConfiguration = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getSerializable(
            EXTRA_EXECUTOR_CONFIGURATION,
            ExecutorConfiguration::class.java
        ) else bundle.getSerializable(EXTRA_EXECUTOR_CONFIGURATION) as? ExecutorConfiguration
        remoteScheduleConfiguration = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getSerializable(EXTRA_REMOTE_SCHEDULE_CONFIGURATION, RemoteScheduleConfiguration::class.java)
        else bundle.getSerializable(EXTRA_REMOTE_SCHEDULE_CONFIGURATION) as? RemoteScheduleConfiguration
    }

    /**
     * Mirrors the observeForever calls in initialiseObservers and releases any wake lock still
     * held.
     */
    override fun disposeObservers() {
        model.targetServer.removeObserver(serverObserver)
        model.state.removeObserver(stateObserver)
        model.dataUsage.removeObserver(dataUsageObserver)
        model.testId.removeObserver(testIdObserver)
        model.lastTest.removeObserver(lastTestObserver)
        wakeLock?.let {
            if (it.isHeld) it.release()
            wakeLock = null
        }
    }

    /**
     * Only the five listed types have a row; any other type, or null, gives null, and callers then
     * do nothing. Jitter and packet loss are reset only by clearAll.
     */
    private fun rowFor(type: TestType?): SingleResultRowView? = when (type) {
        BROWSING -> webGetRow
        STREAMING -> youTubeRow
        LATENCY -> latencyRow
        DOWNLOAD -> downloadRow
        UPLOAD -> uploadRow
        else -> null
    }

    /**
     * The row is scrolled into view before its spinner starts.
     */
    private fun startRow(type: TestType?) {
        launch(Dispatchers.Main) {
            val row = rowFor(type)
            scrollToTestRow(row)
            row?.toggleProgressBar(true)
        }
    }

    /**
     * Order of steps: show the overlay, hide the buttons, release a held wake lock before taking a
     * new one so the old one is not left held, keep the screen on, clear the rows, and only then
     * ask the model to initialise.
     */
    private fun startTests() {
        progressContainer?.visibility = View.VISIBLE
        buttonContainer?.visibility = View.GONE
        if (wakeLock?.isHeld == true) wakeLock?.release()
        wakeLock = wakeLock()
        window?.screenLock(true)
        clearAll()
        launch {
            model.initialise()
        }
    }

    /**
     * Does nothing unless the device is connected over mobile. The description is fetched on IO,
     * and the model and header are then updated back on the caller's dispatcher.
     */
    suspend fun updateCellularBearer() {
        if (!networkState.isConnected) return
        if (!networkState.isConnectedMobile) return
        connectionType = ConnectionType.MOBILE
        connectionName = withContext(Dispatchers.IO) {
            val description = networkState.fetchNetworkDescription()
            technologyDescription(doNotShowNRNSA, description.cellularTechnology.orEmpty(), description.subTypeName.orEmpty()).uppercase(Locale.getDefault())
        }
        model.updateConnection(connectionType, connectionName)
        headerView?.bind(connectionType, connectionName.toString())
    }

    /**
     * Dismissing the error panel hides it and brings the restart buttons back, so the user can try
     * again.
     */
    private fun showError(title: String, message: String) {
        alertDelegate?.initialiseErrorPanel(title, message) {
            launch {
                alertDelegate?.togglePanel(300, false)
                buttonContainer?.visibility = View.VISIBLE
            }
        }
        alertDelegate?.togglePanel(300, true)
    }

    /**
     * A when expression over the enum; adding a DataCap constant will not compile until it is
     * listed here. Only CAP_UNLIMITED skips the confirmation.
     */
    private fun dataCapEnabled(dataCap: DataCap): Boolean = when (dataCap) {
        DataCap.CAP_100MB,
        DataCap.CAP_200MB,
        DataCap.CAP_500MB,
        DataCap.CAP_1000MB,
        DataCap.CAP_1GB,
        DataCap.CAP_5GB,
        DataCap.CAP_10GB -> true
        DataCap.CAP_UNLIMITED -> false
    }

    private fun displayDataUsageAlert(dataCapConfiguration: DataCapConfiguration, dataCapValue: Long) {
        // The stored value is mapped back to a DataCap. A capped plan gets a confirmation panel
        // first; an unlimited plan starts right away.
        if(dataCapEnabled(DataCap.fromValue(dataCapValue))) {
            buildDataUsagePanel(dataCapConfiguration, dataCapValue)
            alertDelegate?.togglePanel(200, true)
        } else {
            startTests()
        }
    }

    private fun buildDataUsagePanel(dataCapConfiguration: DataCapConfiguration, dataCapValue: Long) {
        // The cap is converted from bytes to megabytes and truncated to an int for display.
        // Confirming refreshes the cellular bearer before starting, so the header and model show
        // the current mobile technology.
        alertDelegate?.initialiseDataUsagePanel(dataCapConfiguration.dataCapMonthlyUsage, dataCapValue.toDouble().convertBytesToMegabytes().toInt(), {
            launch {
                alertDelegate?.togglePanel(200, false)
                updateCellularBearer()
                startTests()
            }
        }, {
            // Cancelling only hides the panel. The buttons stay visible and no run starts.
            alertDelegate?.togglePanel(200, false)
        })
    }

    private fun showNetworkStatusAlert(title: String, message: String) {
        // Choosing to proceed starts tests even though the device is offline; cancelling only
        // hides the panel.
        alertDelegate?.initialiseNetworkStatusPanel(title, message, {
            launch {
                alertDelegate?.togglePanel(400, false)
                startTests()
            }
        }, {
            alertDelegate?.togglePanel(400, false)
        })
        alertDelegate?.togglePanel(400, true)
    }

    private fun resetAllRows() {
        webGetRow?.toggleProgressBar(false)
        youTubeRow?.toggleProgressBar(false)
        latencyRow?.toggleProgressBar(false)
        downloadRow?.toggleProgressBar(false)
        uploadRow?.toggleProgressBar(false)
        testIdRow?.toggleProgressBar(false)
    }

    /**
     * Clears all eight value rows, including jitter and packet loss, which rowFor cannot reach.
     */
    private fun clearAll() {
        resetAllRows()
        targetServerView?.reset()
        latencyRow?.bindValue(getString(R.string.empty_value))
        jitterRow?.bindValue(getString(R.string.empty_value))
        packetLossRow?.bindValue(getString(R.string.empty_value))
        downloadRow?.bindValue(getString(R.string.empty_value))
        uploadRow?.bindValue(getString(R.string.empty_value))
        webGetRow?.bindValue(getString(R.string.empty_value))
        youTubeRow?.bindValue(getString(R.string.empty_value))
        testIdRow?.bindValue(getString(R.string.empty_value))
    }

    private fun initialiseRow(type: TestType?) {
        launch(Dispatchers.Main) {
            rowFor(type)?.bindValue(getString(R.string.empty_value))
        }
    }

    /**
     * A null progress value shows the placeholder.
     */
    private fun updateRowProgress(type: TestType?, value: String?) {
        launch(Dispatchers.Main) {
            rowFor(type)?.bindValue(value ?: getString(R.string.empty_value))
        }
    }

    private fun updateRowResult(type: TestType?, result: IResult?) {
        // For latency, download and upload, a null result skips the binding, but the row's spinner
        // still stops.
        when (type) {
            BROWSING -> {
                launch(Dispatchers.Main) {
                    bindWebRowResult(result)
                    webGetRow?.toggleProgressBar(false)
                }
            }
            STREAMING -> {
                launch(Dispatchers.Main) {
                    bindYouTubeRowResult(result)
                    youTubeRow?.toggleProgressBar(false)
                }
            }
            LATENCY -> {
                launch(Dispatchers.Main) {
                    result?.let { updateLatencyRowResult(it) }
                    latencyRow?.toggleProgressBar(false)
                }
            }
            DOWNLOAD -> {
                launch(Dispatchers.Main) {
                    result?.let { updateDownloadRowResult(it) }
                    downloadRow?.toggleProgressBar(false)
                }
            }
            UPLOAD -> {
                launch(Dispatchers.Main) {
                    result?.let { updateUploadRowResult(it) }
                    uploadRow?.toggleProgressBar(false)
                }
            }
            else -> {}
        }
        // When the finished type matches the model's last test, the view moves to the test ID row
        // and spins there until testIdObserver shows the ID.
        if(type == lastTest) {
            launch(Dispatchers.Main) {
                scrollToTestRow(testIdRow)
                testIdRow?.toggleProgressBar(true)
            }
        }
    }

    fun scrollToTestRow(row: SingleResultRowView?) {
        // Posting delays the scroll until after pending layout passes, so row.top reflects the
        // row's laid-out position.
        scroller?.post {
            if (row != null) {
                scroller?.smoothScrollTo(0, row.top - 1.getToPx())
            }
        }
    }

    /**
     * The details view is shown only while the header is open.
     */
    override fun onStateChanged(state: HeaderView.State) {
        when(state) {
            HeaderView.State.OPEN -> detailsView?.visibility = View.VISIBLE
            HeaderView.State.CLOSED -> detailsView?.visibility = View.GONE
        }
    }

    /**
     * These extra keys must match the ones the launching code puts in the bundle that handleExtras
     * reads.
     */
    companion object {
        private const val SCREEN_NAME = "screen-executor"
        const val EXTRA_PANEL_ID = "executor::panel::id"
        const val EXTRA_CONNECTION_TYPE = "executor::connection::type"
        const val EXTRA_ISP_NAME = "extra::isp::name"
        const val EXTRA_EXECUTOR_CONFIGURATION = "executor::configuration"
        const val EXTRA_REMOTE_SCHEDULE_CONFIGURATION = "executor::remote::schedule:configuration"
    }
}
