package com.calvevik.one.maps.presentation

import android.app.Activity
import androidx.room.Room
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.maps.android.clustering.ClusterManager
import com.calvevik.android.awaitOnMain
import com.calvevik.one.core.model.persistence.ResultDatabase
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.maps.ext.isValid
import com.calvevik.one.maps.ext.toMarkerItem
import com.calvevik.one.maps.factory.MapsViewModelFactory
import com.calvevik.one.maps.presentation.view.CustomClusterRenderer
import com.calvevik.one.maps.presentation.view.ResultMarkerItem
import com.calvevik.one.results.model.IListItem
import com.calvevik.one.results.model.impl.ResultItem
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The results map (J8) as MapsActivity wires it: stored results with a position become cluster
 * items drawn by CustomClusterRenderer on the map, and a tap on a marker lists that result, whose
 * row carries the id and position ResultDetailsActivity opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MapsMarkerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, ResultDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = database.close()

    @Test
    fun aMarkerTapListsThatResult() {
        val dao = database.resultDao()
        val placed = dao.insert(ResultEntity(localDatetime = "2024-05-01T12:00:00+02:00", connectionType = "WIFI", connectionName = "home",
            serverId = "4711", latitude = 51.5, longitude = -0.12))
        dao.insert(ResultEntity(localDatetime = "2024-05-02T12:00:00+02:00", connectionType = "MOBILE", connectionName = "carrier"))
        val model = MapsViewModelFactory(ResultRepository(database)).create(MapsViewModel::class.java)
        var stored: List<ResultEntity>? = null
        var listed: List<IListItem>? = null
        model.data.observeForever { stored = it }
        model.filtered.observeForever { listed = it }
        model.launch { model.loadData() }
        awaitOnMain(5_000) { stored != null }
        val items = stored!!.filter { it.isValid() }.map { it.toMarkerItem() }
        assertEquals(1, items.size)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var map: GoogleMap? = null
        SupportMapFragment().getMapAsync { map = it }
        val clusterManager = ClusterManager<ResultMarkerItem>(activity, map)
        map!!.setOnMarkerClickListener(clusterManager)
        map!!.setOnCameraIdleListener(clusterManager)
        val renderer = CustomClusterRenderer(activity, map!!, clusterManager)
        clusterManager.setRenderer(renderer)
        items.forEach { clusterManager.addItem(it) }
        renderer.minClusterSize = 1
        clusterManager.cluster()
        clusterManager.setOnClusterClickListener { cluster ->
            model.launch { model.filterForList(cluster, items) }
            true
        }
        awaitOnMain(5_000) { map!!.markers.isNotEmpty() }

        map!!.clickMarker(map!!.markers.single())
        awaitOnMain(5_000) { listed != null }
        val row = listed!!.filterIsInstance<ResultItem>().single()
        assertEquals(placed, row.id)
        assertEquals(51.5, row.latitude!!, 1e-9)
    }
}
