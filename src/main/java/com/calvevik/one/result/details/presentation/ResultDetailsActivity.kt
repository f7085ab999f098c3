/*
 * Shows the stored details of one network test result: connection header, provider and server, a
 * row per test, an optional map and an optional sharing panel. handleExtras reads the intent
 * values, initialiseViewModel builds the view model from remote config and a database-backed
 * repository, and initialiseObservers subscribes to resultEntity before asking the model to load
 * resultId. model is lateinit, so initialiseViewModel must run before initialiseObservers or the
 * first access throws. Each emitted entity is bound in full by resultEntityObserver, and the
 * header's open/closed state shows or hides the details view.
 */
package com.calvevik.one.result.details.presentation

import android.Manifest
import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calvevik.android.extensions.localised
import com.calvevik.one.core.base.BaseActivity
import com.calvevik.one.core.base.BaseApplication
import com.calvevik.one.core.base.IFeature
import com.calvevik.one.core.configuration.analytics.AnalyticsManager
import com.calvevik.one.core.ext.correctFont
import com.calvevik.one.core.ext.generateBitmapDescriptorFromInt
import com.calvevik.one.core.ext.isNumeric
import com.calvevik.one.core.ext.permissionStatus
import com.calvevik.one.core.model.domain.StreamingQuality
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.core.model.state.ConnectionType
import com.calvevik.one.core.model.state.PermissionStatus
import com.calvevik.one.core.view.HeaderView
import com.calvevik.one.core.view.SingleResultRowView
import com.calvevik.one.result.details.R
import com.calvevik.one.result.details.R.drawable
import com.calvevik.one.result.details.R.id
import com.calvevik.one.result.details.R.layout
import com.calvevik.one.result.details.R.string
import com.calvevik.one.result.details.factory.ResultDetailsViewModelFactory
import com.calvevik.one.result.details.presentation.view.ResultDetailsView
import com.calvevik.one.sharing.presentation.SharingFragment
import java.text.NumberFormat
import java.util.Locale
import org.joda.time.DateTime

/**
 * Silences the lint check that flags an Activity subclass not declared in a manifest.
 */
@SuppressLint("Registered")
class ResultDetailsActivity : BaseActivity(), IFeature, HeaderView.Listener {

    /**
     * Callers must put their values under these keys; handleExtras reads each one.
     */
    companion object {
        const val EXTRA_PANEL_ID = "extra::panel::id"
        const val EXTRA_RESULT_ID = "extra::result::id"
        const val EXTRA_LOCATION = "extra::result::location"
        const val EXTRA_ICON = "extra::result::icon"
        /**
         * Boolean extra; an absent key reads as false, so the logo is shown instead of the map.
         */
        const val SHOW_MAPS = "extra::result::includeMap"

        /**
         * Screen name passed to AnalyticsManager.screenEvent in initialiseViews.
         */
        private const val SCREEN_NAME = "screen-result-details"

        // Maximum amount of decimal places we show to the user.
        const val PRECISION = 3
    }

    /// Internal things.

    private val layoutRes: Int = R.layout.activity_result_details

    /**
     * Becomes -1 when the extra is absent (getInt default) and is passed to
     * SharingFragment.create.
     */
    private var panelId: Int? = null
    /**
     * Stays -1 when the extra is absent; the value is handed unchanged to model.loadResult.
     */
    private var resultId: Long = -1
    /**
     * Null when no location was passed, which makes the map callback show noLocationDataTextView
     * instead of a marker.
     */
    private var location: LatLng? = null
    /**
     * Read with Bundle.getInt's default of 0 when absent; a marker is drawn only when both this
     * and location are non-null.
     */
    private var icon: Int? = null
    /**
     * Chooses between the map and the logo in initialiseViews.
     */
    private var shouldShowMap = false

    private var toolbar: Toolbar? = null
    private var toolbarTitle: TextView? = null

    /**
     * Assigned only in initialiseViewModel; read by the observer and by getServer.
     */
    private lateinit var model: ResultDetailsViewModel

    /**
     * The lazy views are looked up on first access, which has to come after the layout is set; the
     * non-null types throw if the id is not found.
     */
    private val executorContainer: ConstraintLayout by lazy { findViewById<ConstraintLayout>(id.executor_container) }

    private val headerView: HeaderView by lazy { findViewById<HeaderView>(id.header_view) }
    private val detailsView: ResultDetailsView by lazy { findViewById<ResultDetailsView>(id.details_view) }

    private val testIdRow: SingleResultRowView by lazy { findViewById<SingleResultRowView>(id.test_id_row) }

    /**
     * Latency, jitter and packet loss rows all depend on latencyResultEntity, so they appear,
     * succeed and fail together.
     */
    private val latencyResultRow: SingleResultRowView by lazy {
        findViewById<SingleResultRowView>(id.latency_row)
    }
    private val jitterResultRow: SingleResultRowView by lazy {
        findViewById<SingleResultRowView>(id.jitter_row)
    }
    private val packetLossResultRow: SingleResultRowView by lazy {
        findViewById<SingleResultRowView>(id.packet_loss_row)
    }
    private val downloadResultRow: SingleResultRowView by lazy {
        findViewById<SingleResultRowView>(id.download_row)
    }
    private val uploadResultRow: SingleResultRowView by lazy {
        findViewById<SingleResultRowView>(id.upload_row)
    }

    private val webGetResultRow: SingleResultRowView by lazy {
        findViewById<SingleResultRowView>(id.web_get_row)
    }
    private val youTubeResultRow: SingleResultRowView by lazy {
        findViewById<SingleResultRowView>(id.youtube_row)
    }

    /**
     * Typed nullable, so the visibility updates in initialiseViews are skipped when the layout has
     * no such view.
     */
    private val logoBackground: View? by lazy {
        findViewById<View>(id.iv_company_logo)
    }

    private val logoImage: ImageView? by lazy {
        findViewById<ImageView>(id.logo_image)
    }

    /**
     * Shown only when the map is displayed but no location extra exists.
     */
    private val noLocationDataTextView: TextView by lazy {
        findViewById<TextView>(id.tv_no_location)
    }

    private val mapContainer: FrameLayout by lazy {
        findViewById<FrameLayout>(id.map_container)
    }

    // Sharing.

    private val sharingFragmentContainer: FrameLayout? by lazy {
        // Nullable; when the container is missing, no SharingFragment is added and no visibility
        // is changed.
        findViewById<FrameLayout>(id.sharing_fragment_container)
    }


    /// Public things.

    override val layout: Int get() = layoutRes

    /**
     * Copies all extras into fields before the views and observers use them; a missing key gets
     * the defaults noted on each field.
     */
    override fun handleExtras(bundle: Bundle) {
        panelId = bundle.getInt(EXTRA_PANEL_ID, -1)
        resultId = bundle.getLong(EXTRA_RESULT_ID, -1)
        location = bundle.getParcelable(EXTRA_LOCATION)
        icon = bundle.getInt(EXTRA_ICON)
        shouldShowMap = bundle.getBoolean(SHOW_MAPS)
    }

    /**
     * Routes header open/close events to onStateChanged.
     */
    override fun initialiseListeners() {
        headerView.listener = this
    }

    /**
     * The observer is registered before loadResult so the loaded entity is delivered to it; the
     * observer also reads sharingFeatureStatus and displayServerDistance at that moment.
     */
    override fun initialiseObservers() {
        model.initialise()

        model.resultEntity.observe(this, resultEntityObserver())
        model.loadResult(resultId)
    }

    /**
     * Builds the repository on the application database and passes it with remote config through
     * the factory, so ViewModelProvider hands back the same model for this activity's lifetime.
     */
    override fun initialiseViewModel() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val app = application as BaseApplication
        val database = app.database
        val repository = ResultRepository(database)
        val factory = ResultDetailsViewModelFactory(remoteConfig, repository)
        model = ViewModelProvider(this, factory).get(ResultDetailsViewModel::class.java)
    }

    override fun initialiseViews(savedInstanceState: Bundle?) {
        AnalyticsManager.screenEvent(this, SCREEN_NAME)

        // With the map on, the logo background is INVISIBLE and keeps its space, while the logo
        // image is GONE and takes none.
        logoBackground?.visibility = if (!shouldShowMap) View.VISIBLE else View.INVISIBLE
        logoImage?.visibility = if (!shouldShowMap) View.VISIBLE else View.GONE

        mapContainer.visibility = if (shouldShowMap) View.VISIBLE else View.GONE

        if (shouldShowMap) {

            // Configure the map.

            val supportMapFragment = supportFragmentManager.findFragmentById(id.map) as SupportMapFragment
            // Runs once the map is ready, possibly after the rest of initialiseViews has finished.
            supportMapFragment.getMapAsync { googleMap ->

                googleMap.uiSettings.isMapToolbarEnabled = false
                // Applies the style stored in the raw map_style resource.
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, com.calvevik.one.result.details.R.raw.map_style))

                // Registered with an empty body, so the load event triggers nothing.
                googleMap.setOnMapLoadedCallback {
                }

                // With a location, a marker is added only when an icon is also present, but the
                // camera still moves and the text is hidden; without one, only the text is shown.
                location?.let { fromLocation ->
                    icon?.let { fromIcon ->
                        googleMap.addMarker(
                            MarkerOptions()
                                .position(fromLocation)
                                .title("Test Location")
                                .icon(fromIcon.generateBitmapDescriptorFromInt(this))
                        )
                    }

                    // Centres the camera on the test location at zoom level 15.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(fromLocation, 15f))
                    noLocationDataTextView.visibility = View.GONE
                } ?: run {
                    noLocationDataTextView.visibility = View.VISIBLE
                }
            }
        }

        // With appearing and disappearing off, rows that change visibility do not fade themselves;
        // the siblings still animate into their new positions.
        val transition = LayoutTransition()
        transition.disableTransitionType(LayoutTransition.DISAPPEARING)
        transition.disableTransitionType(LayoutTransition.APPEARING)

        toolbar = findViewById(id.tb_toolbar)

        toolbarTitle = findViewById(id.toolbar_title)

        // Must come before the supportActionBar calls, which are otherwise no-ops on a null action
        // bar.
        setSupportActionBar(toolbar)

        // The built-in title is hidden and toolbarTitle shows the same string instead.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        executorContainer.layoutTransition = transition

        // Back navigation calls onBackPressed, and correctFont is given the Roboto-Medium asset
        // path.
        toolbar?.let {
            toolbar?.title = getString(string.result_details_title)
            toolbar?.setNavigationIcon(drawable.ic_arrow_back)
            toolbar?.setNavigationOnClickListener { onBackPressed() }
            toolbar?.correctFont("fonts/Roboto-Medium.ttf")
        }
        toolbarTitle?.text = getString(string.result_details_title)
    }

    /**
     * Nothing is released here; the LiveData observer is tied to this activity's lifecycle.
     */
    override fun disposeObservers() {
    }

    /// HeaderView.Listener

    override fun onStateChanged(state: HeaderView.State) {
        // Only OPEN and CLOSED change the details view; any other state leaves it as it is.
        when (state) {
            HeaderView.State.OPEN -> {
                detailsView.visibility = View.VISIBLE
            }
            HeaderView.State.CLOSED -> {
                detailsView.visibility = View.GONE
            }
            else -> { /** no op **/
            }
        }
    }

    /// Private things.

    private fun resultEntityObserver() = Observer<ResultEntity?> { entity ->

        entity?.serverId?.let { serverId ->
            val numberFormat = NumberFormat.getNumberInstance(Locale.getDefault()).apply {
                // Grouping off means 1234567 is shown as "1234567", not "1,234,567".
                isGroupingUsed = false
            }
            // A numeric id is parsed to Long and formatted for the default locale; any other id is
            // upper-cased with Locale.ROOT, so "ab12c" becomes "AB12C".
            val serverIdFormatted = entity.serverId?.let { entityServerId ->
                if (entityServerId.isNumeric()) {
                    numberFormat.format(serverId.toLong())
                } else {
                    entity.serverId?.uppercase(Locale.ROOT).toString()
                }
            } ?: "---"
            // Runs only when serverId is non-null; otherwise the row keeps its previous value.
            testIdRow.bindValue(serverIdFormatted.toString())
        }

        // Check if we have a valid result to share and if so then show the sharing UI.
        // This will show or hide the sharing container depending on whether it's
        // already been submitted or not.
        val serverId = entity?.serverId ?: "---"
        // "---" marks a result with no server id; a stored id equal to "---" is also treated as
        // unsubmitted.
        val hasBeenSubmittedId = serverId != "---"
        // Sharing needs a server id, the remote sharing flag to be true, and a non-null entity.
        if (hasBeenSubmittedId && model.sharingFeatureStatus.value == true && entity != null) {
            // The UTC timestamp is formatted as, for example, "2020-03-01" for SharingFragment.
            val resultDateString = DateTime(entity.utcDatetime).toString("yyyy-MM-dd")
            // The tag check stops a second fragment from being added when the observer fires again
            // or the fragment was restored. Inside run the receiver is the container, so id is
            // that view's id.
            sharingFragmentContainer?.takeIf { supportFragmentManager.findFragmentByTag("SharingFragment") == null }?.run {
                supportFragmentManager.beginTransaction()
                    .add(id, SharingFragment.create(panelId, serverId, resultDateString), "SharingFragment")
                    .commitAllowingStateLoss()
            }
            // Shown even when the fragment was already present and no transaction ran.
            sharingFragmentContainer?.visibility = View.VISIBLE
        } else {
            sharingFragmentContainer?.visibility = View.GONE
        }

        // Header

        val connectionType = ConnectionType.toConnectionType(entity?.connectionType)
        // Uses the not_applicable string when there is no entity or connection name.
        val connectionDetails = entity?.connectionName?.toString()
            ?: getString(R.string.not_applicable)

        // Connection type comes from ConnectionType.toConnectionType, including when entity is
        // null.
        headerView.bind(connectionType, connectionDetails)

        // Details
        detailsView.bind(entity?.provider, getServer(entity?.server) , entity?.localDatetime)

        // Results

        // Only show the rows of tests that have a result.
        latencyResultRow.visibility = if (entity?.latencyResultEntity != null) View.VISIBLE else View.GONE
        // Rows are hidden when their entity is null, whatever its failure text.
        jitterResultRow.visibility = if (entity?.latencyResultEntity != null) View.VISIBLE else View.GONE
        packetLossResultRow.visibility = if (entity?.latencyResultEntity != null) View.VISIBLE else View.GONE
        downloadResultRow.visibility = if (entity?.downloadResultEntity != null) View.VISIBLE else View.GONE
        uploadResultRow.visibility = if (entity?.uploadResultEntity != null) View.VISIBLE else View.GONE
        webGetResultRow.visibility = if (entity?.webGetResultEntity != null) View.VISIBLE else View.GONE
        youTubeResultRow.visibility = if (entity?.youTubeResultEntity != null) View.VISIBLE else View.GONE

        // Set values from persistence
        val latencyFormattedStringLocalised = entity?.latencyResultEntity?.takeIf { it.success == true }?.getFormattedLatency(PRECISION)
        // Values are bound only for successful entities, with PRECISION (3) decimals and the unit
        // strings.
        if (latencyFormattedStringLocalised != null) {
            latencyResultRow.bindValue(getString(R.string.millisec_value_unit, latencyFormattedStringLocalised))
        }

        val jitterFormattedStringLocalised = entity?.latencyResultEntity?.takeIf { it.success == true }?.getFormattedJitter(PRECISION)
        if (jitterFormattedStringLocalised != null) {
            jitterResultRow.bindValue(getString(R.string.millisec_value_unit, jitterFormattedStringLocalised))
        }

        val packetLossFormattedStringLocalised = entity?.latencyResultEntity?.takeIf { it.success == true }?.getFormattedPacketLoss(PRECISION)
        if (packetLossFormattedStringLocalised != null) {
            packetLossResultRow.bindValue(getString(R.string.percent_value_unit, packetLossFormattedStringLocalised))
        }

        // Set values from persistence
        val downloadFormattedStringLocalised = entity?.downloadResultEntity?.takeIf { it.success == true }?.getFormattedThroughput(PRECISION)
        if (downloadFormattedStringLocalised != null) {
            downloadResultRow.bindValue(getString(R.string.mbps_value_unit, downloadFormattedStringLocalised))
        }

        // Set values from persistence
        val uploadFormattedStringLocalised = entity?.uploadResultEntity?.takeIf { it.success == true }?.getFormattedThroughput(PRECISION)
        if (uploadFormattedStringLocalised != null) {
            uploadResultRow.bindValue(getString(R.string.mbps_value_unit, uploadFormattedStringLocalised))
        }

        val webGetFormattedStringLocalised = entity?.webGetResultEntity?.takeIf { it.success == true }?.getFormattedTimeToPageLoad(PRECISION)
        if (webGetFormattedStringLocalised != null) {
            webGetResultRow.bindValue(getString(R.string.sec_value_unit, webGetFormattedStringLocalised))
        }

        // The label comes from the StreamingQuality constant whose name matches streamQuality.
        if (entity?.youTubeResultEntity?.success == true) {
            val youtubeFormattedStringLocalised = entity?.youTubeResultEntity?.streamQuality?.let {
                // A quality that matches no constant gives no label.
                StreamingQuality.byName(it)?.let { quality ->
                    getString(quality.labelResId)
                }
            }

            // With no matching quality, the row is bound to an empty string.
            youTubeResultRow.bindValue(youtubeFormattedStringLocalised.orEmpty())
        }

        // Show failures where needed.
        if (entity?.latencyResultEntity?.success != true) {
            // Indicate failure
            latencyResultRow.bindValue(getString(R.string.failed))
            // These failure bindings run after the success bindings and only when success is not
            // true, so they never replace a successful value.
            jitterResultRow.bindValue(getString(R.string.failed))
            packetLossResultRow.bindValue(getString(R.string.failed))
        }

        // Also runs when the entity is null; the row is then hidden but still holds "failed".
        if (entity?.downloadResultEntity?.success != true) {
            downloadResultRow.bindValue(getString(R.string.failed))
        }

        if (entity?.uploadResultEntity?.success != true) {
            uploadResultRow.bindValue(getString(R.string.failed))
        }

        if (entity?.webGetResultEntity?.success != true) {
            webGetResultRow.bindValue(getString(R.string.failed))
        }

        if (entity?.youTubeResultEntity?.success != true) {
            youTubeResultRow.bindValue(getString(R.string.failed))
        }
    }


    // Server / Provider.
    private fun getServer(server: String?): String {
            // Null values, or any value containing the text "null", show not_applicable.
            return if (server != null && !server.contains("null")) {
                if (server.contains(":::")) {
                    // A ":::"-separated value splits with the host (or nothing) first, so index 1 is
                    // the server name and index 2 its distance. For example, ":::London:::12.5"
                    // gives ["", "London", "12.5"], "host:::London:::12.5" ["host", "London", "12.5"].
                    val serversFromList = server.split(":::")

                    // Distance is shown only when coarse location is granted and the remote
                    // displayServerDistance flag is true.
                    val showDistanceFromResult =
                        (permissionStatus(Manifest.permission.ACCESS_COARSE_LOCATION) == PermissionStatus.PERMISSION_GRANTED) && model.displayServerDistance.value == true

                    val outputServer = if (showDistanceFromResult) {
                        // The third part is parsed as a Double and passed to localised(5) before
                        // filling the kilometres string, so ":::London:::12.5" shows "London (" +
                        // that text + ")".
                        val distanceFromServer = getString(
                            string.kilometres,
                            serversFromList[2].toDouble()
                                .localised(5)
                        )

                        "${serversFromList[1]} ($distanceFromServer)"
                    } else {
                        // Without distance, ":::London:::12.5" shows just "London".
                        serversFromList[1]
                    }
                    outputServer
                } else {
                    // Values without ":::" are shown exactly as stored.
                    server
                }
            } else {
                // Null or "null"-containing server values end here.
                getString(string.not_applicable)
            }
    }
}
