/*
 * Shows result entities as clustered markers on a map above a sticky-header list, and opens a
 * details screen when a list row is tapped. The data observer keeps valid entities in
 * resultMarkerItems and feeds them to the cluster manager only after the map-loaded callback sets
 * mapLoaded; that callback also adds every item collected so far. Tapping a cluster or a single
 * marker asks the view model to filter those items, and the filtered LiveData refills the list.
 * Location permission is checked again on each resume through a separate permission view model,
 * whose events drive the rationale and request observers.
 */
package com.calvevik.one.maps.presentation

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.clustering.ClusterManager
import com.calvevik.one.core.base.BaseActivity
import com.calvevik.one.core.base.BaseApplication
import com.calvevik.one.core.configuration.analytics.AnalyticsManager
import com.calvevik.one.core.ext.correctFont
import com.calvevik.one.core.ext.permissionStatus
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.core.model.state.PermissionStatus
import com.calvevik.one.maps.R
import com.calvevik.one.maps.ext.isValid
import com.calvevik.one.maps.ext.toMarkerItem
import com.calvevik.one.maps.factory.MapsViewModelFactory
import com.calvevik.one.maps.presentation.view.CustomClusterRenderer
import com.calvevik.one.maps.presentation.view.ResultMarkerItem
import com.calvevik.one.permission.ILocationBackgroundPermissionRationaleHelper
import com.calvevik.one.permission.ILocationPermissionRequestHelper
import com.calvevik.one.permission.ILocationPermissionState
import com.calvevik.one.permission.IBackgroundLocationPermission
import com.calvevik.one.permission.LocationPermissionViewModel
import com.calvevik.one.permission.LocationPermissionViewModelFactory
import com.calvevik.one.permission.ShowBackgroundPermissionRationaleObserver
import com.calvevik.one.permission.ShowLocationPermissionRationaleObserver
import com.calvevik.one.permission.ShowLocationPermissionRequestObserver
import com.calvevik.one.result.details.presentation.ResultDetailsActivity
import com.calvevik.one.results.model.IListItem
import com.calvevik.one.results.model.impl.ResultItem
import com.calvevik.one.results.presentation.adapter.ResultAdapter
import kotlinx.coroutines.launch

/**
 * Activity handling the display of Google Maps and a list of results, fetches location permissions if needed
 *
 * @constructor
 * Creates the Maps Activity
 */
@SuppressLint("Registered")
class MapsActivity : BaseActivity(), ResultAdapter.Listener {

    override val layout = R.layout.activity_maps

    /**
     * Resolved on first use, so the layout must already be inflated when it is first read; later
     * uses go through safe calls.
     */
    private val resultRecyler by lazy { findViewById<RecyclerView>(R.id.map_result_recycler) }
    private val noDataTextView by lazy { findViewById<TextView>(R.id.tv_no_data) }

    /**
     * Assigned inside the getMapAsync callback, so reading it earlier throws
     * UninitializedPropertyAccessException; the data observer checks mapLoaded first for this
     * reason.
     */
    private lateinit var clusterManager: ClusterManager<ResultMarkerItem>

    /**
     * Filled asynchronously by initialiseListeners; it stays null without fine-location permission
     * or when no last location exists, and then the camera is not moved.
     */
    private var currentLocation: LatLng? = null

    lateinit var model: MapsViewModel

    private var toolbar: Toolbar? = null

    private var toolbarTitle: TextView? = null

    /**
     * Holds every valid marker item received so far, independent of the map, so items that arrive
     * before the map loads can be added later; it is also the pool the view model filters on
     * clicks.
     */
    private val resultMarkerItems = mutableListOf<ResultMarkerItem>()

    /**
     * Set only in the map-loaded callback; until then items are only stored in resultMarkerItems.
     */
    private var mapLoaded = false

    private var adapter: ResultAdapter? = null

    // Screen name passed to the permission flow
    private val screenName = "OTHER"

    /**
     * Created on its first access in checkPermissions, which reads its background status.
     */
    private val backgroundLocationPermission by lazy {
        IBackgroundLocationPermission.newInstance(this, screenName)
    }

    /**
     * Obtained through the viewModels delegate, so it is kept across configuration changes and
     * built with the shared permission state and this screen name.
     */
    private val viewModelPermission: LocationPermissionViewModel by viewModels {
        LocationPermissionViewModelFactory(
                ILocationPermissionState.getInstance(this), screenName
        )
    }

    private val showLocationPermissionRationaleObserver = ShowLocationPermissionRationaleObserver(this, "OTHER")
    private val showBackgroundPermissionRationaleObserver = ShowBackgroundPermissionRationaleObserver(
        ILocationBackgroundPermissionRationaleHelper.newInstance(this, "OTHER")
    )
    /**
     * The two lambdas tell the permission view model that the foreground or background request was
     * shown.
     */
    private val showLocationPermissionRequestObserver = ShowLocationPermissionRequestObserver(
        ILocationPermissionRequestHelper.newInstance(this),
        { viewModelPermission.onPermissionRequestShown() },
        { viewModelPermission.onBackgroundPermissionRequestShown() }
    )

    /**
     * Hands both the fine-location and background statuses to the view model, which decides which
     * rationale or request event to emit to the observers registered in initialiseViewModel.
     */
    private fun checkPermissions() {
        val locationPermissionStatus = permissionStatus(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val backgroundPermissionStatus = backgroundLocationPermission.status
        viewModelPermission.checkPermission(locationPermissionStatus, backgroundPermissionStatus)
    }

    /**
     * Each emission is appended to earlier items, and entities failing isValid are skipped. For
     * example, 3 entities with 1 invalid add 2 items, and once the map is loaded both go straight
     * to the cluster manager.
     */
    private fun dataObserver() = Observer<List<ResultEntity>> {
        it?.forEach { result ->
            if (result.isValid()) {
                val item = result.toMarkerItem()
                resultMarkerItems.add(item)
                if (mapLoaded) clusterManager.addItem(item)
            }
        }
        // Clustering runs once after the loop rather than once per added item.
        if (mapLoaded) clusterManager.cluster()
    }

    private fun listObserver() = Observer<List<IListItem>> {
        if ((it?.size ?: 0) > 0) {
            // toList hands the adapter its own copy of the list.
            adapter?.data = it?.toList() ?: listOf()
            adapter?.notifyDataSetChanged()
            noDataTextView?.visibility = View.GONE
        } else {
            noDataTextView?.visibility = View.VISIBLE
        }
    }

    private fun onClusterClick() {
        // Returning true marks the click as handled; the filtering runs in a coroutine so the
        // listener returns at once.
        clusterManager.setOnClusterClickListener { cluster ->
            launch { model.filterForList(cluster, resultMarkerItems) }
            true
        }
    }

    private fun onItemClick() {
        clusterManager.setOnClusterItemClickListener { item ->
            launch { model.filterForSingleItem(item, resultMarkerItems) }
            true
        }
    }

    /**
     * The permission is checked at runtime before setMyLocationEnabled, which is why the lint
     * warning is suppressed.
     */
    @SuppressLint("MissingPermission")
    private fun setupMap() {
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { googleMap ->
            setupMap(googleMap)

            if (permissionStatus(android.Manifest.permission.ACCESS_FINE_LOCATION) == PermissionStatus.PERMISSION_GRANTED) {
                googleMap.setMyLocationEnabled(true)
            }

            // This callback cannot run before the lines below it, because both run on the main
            // thread and this lambda finishes first, so clusterManager is already assigned when it
            // fires.
            googleMap.setOnMapLoadedCallback {
                // Routing marker clicks to the cluster manager is what makes its cluster and item
                // click listeners fire.
                googleMap.setOnMarkerClickListener(clusterManager)
                googleMap.setOnCameraIdleListener(clusterManager)

                val clusterRenderer = CustomClusterRenderer(this, googleMap, clusterManager)

                clusterManager.setRenderer(clusterRenderer)

                // Set before the stored items are added, so later data emissions go directly to
                // clusterManager without being added twice.
                mapLoaded = true
                resultMarkerItems.forEach {
                    clusterManager.addItem(it)
                }

                // Set before cluster() so the first render already uses a threshold of 1.
                clusterRenderer.minClusterSize = 1
                clusterManager.cluster()

                // Animates to zoom level 15 only if the last-location request finished before the
                // map loaded.
                currentLocation?.let {
                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            it,
                            15f
                        )
                    )
                }

                onItemClick()
                onClusterClick()
            }
            // Created here so the camera-idle listener reclusters on camera moves even before the
            // map finishes loading.
            clusterManager = ClusterManager(this, googleMap)
            googleMap.setOnCameraIdleListener(clusterManager)
        }
    }

    /**
     * The sticky layout manager takes the adapter so it can place headers; the divider uses
     * list_divider when that drawable resolves and otherwise keeps the default.
     */
    private fun setupResultItemsView() {
        adapter = ResultAdapter(applicationContext)
        val layout = StickyLayoutManager(this, adapter)
        DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(this@MapsActivity, com.calvevik.one.results.R.drawable.list_divider)?.let {
                setDrawable(it)
            }
            layout.elevateHeaders(false)
            resultRecyler?.layoutManager = layout
            resultRecyler?.addItemDecoration(this)
            resultRecyler?.adapter = adapter
        }
    }

    /**
     * The built-in title display is turned off, so the title shows through toolbarTitle; the back
     * arrow calls onBackPressed.
     */
    private fun setupToolbar() {
        toolbar = findViewById(R.id.tb_toolbar)
        toolbarTitle = findViewById(R.id.toolbar_title)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.apply {
            title = getString(R.string.maps)
            setNavigationIcon(com.calvevik.one.result.details.R.drawable.ic_arrow_back)
            setNavigationOnClickListener {
                onBackPressed()
            }
            correctFont("fonts/Roboto-Medium.ttf")
        }
        toolbarTitle?.text = getString(R.string.maps)
    }

    /**
     * These extra keys must match those read by ResultDetailsActivity; a null position or id is
     * still put into the intent.
     */
    private fun startResultDetailsActivity(position: LatLng?, id: Long?, icon: Int?) {
        val intent = Intent(this, ResultDetailsActivity::class.java)
        intent.putExtra("extra::result::location", position)
        intent.putExtra("extra::result::includeMap", true)
        intent.putExtra("extra::result::id", id)
        intent.putExtra("extra::result::icon", icon)
        startActivity(intent)
    }

    @SuppressLint("MissingPermission")
    override fun initialiseListeners() {
        adapter?.listener = this
        if (permissionStatus(
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PermissionStatus.PERMISSION_GRANTED
        ) {
            // The last location can be absent when no fix is cached, and then currentLocation
            // keeps its previous value.
            LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnCompleteListener { task ->
                task.result?.let {
                    currentLocation = LatLng(it.latitude, it.longitude)
                }
            }
        }
    }

    override fun initialiseObservers() {
        // Both observers are bound to this activity's lifecycle, so they stop when it is
        // destroyed.
        model.data.observe(this@MapsActivity, dataObserver())
        model.filtered.observe(this@MapsActivity, listObserver())
    }

    /**
     * The repository wraps the application's shared database, and the factory gives the view model
     * that repository.
     */
    override fun initialiseViewModel() {
        val database = (application as BaseApplication).database
        val repository = ResultRepository(database)
        val factory = MapsViewModelFactory(repository)
        model = ViewModelProvider(this, factory).get(MapsViewModel::class.java)
        viewModelPermission.showLocationPermissionRationale.observe(this, showLocationPermissionRationaleObserver)
        viewModelPermission.showLocationPermissionRequest.observe(this, showLocationPermissionRequestObserver)
        // The background rationale is observed only on Android 10 and later, where background
        // location is a separate permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewModelPermission.showBackgroundPermissionRationale.observe(this, showBackgroundPermissionRationaleObserver)
        }
    }

    override fun initialiseViews(savedInstanceState: Bundle?) {
        AnalyticsManager.screenEvent(this, SCREEN_NAME)
        setupResultItemsView()
        setupToolbar()
        setupMap()
        // Loads the data in a coroutine; results come back through the model.data observer, not as
        // a return value.
        launch { model.loadData() }
    }

    override fun disposeObservers() {

    }

    override fun handleExtras(bundle: Bundle) {
    }

    override fun onResultItemSelected(item: ResultItem) {
        // Both coordinates must be present; if either is missing, the details screen receives a
        // null location.
        val location = if (item.latitude != null && item.longitude != null) {
            LatLng(item.latitude!!.toDouble(), item.longitude!!.toDouble())
        } else {
            null
        }
        startResultDetailsActivity(location, item.id, item.icon)
    }

    /**
     * Re-checks the location permissions each time this activity comes to the foreground.
     */
    override fun onResume() {
        super.onResume()
        // Rechecking here picks up permission changes made while the activity was in the
        // background, for example in system settings.
        checkPermissions()
    }

    /**
     * Turns off rotation, tilt, the compass, indoor maps, traffic and the map toolbar, and applies
     * the style from the raw map_style resource.
     */
    private fun setupMap(map: GoogleMap) {
        map.uiSettings.isZoomControlsEnabled = true
        map.uiSettings.isMyLocationButtonEnabled = true
        map.uiSettings.isRotateGesturesEnabled = false
        map.uiSettings.isTiltGesturesEnabled = false
        map.uiSettings.isCompassEnabled = false
        map.uiSettings.isIndoorLevelPickerEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        map.isIndoorEnabled = false
        map.isTrafficEnabled = false

        map.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                this,
                R.raw.map_style
            )
        )
    }

    companion object {
        /**
         * Used only for the analytics screen event, separate from the "OTHER" name given to the
         * permission flow.
         */
        private const val SCREEN_NAME = "screen-results-map"
    }
}
