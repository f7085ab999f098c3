/*
 * Places the device and inserts two results directly through the DAO. It then drives the maps
 * screen: it waits for the screen's data, reads the map through SupportMapFragment, and taps the
 * only marker and then a list row. The test follows the started intent into ResultDetailsActivity,
 * whose own map is checked.
 */
package com.calvevik.one.maps.presentation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvevik.android.awaitOnMain
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import com.calvevik.one.maps.R
import com.calvevik.one.result.details.presentation.ResultDetailsActivity
import com.calvevik.one.core.base.BaseApplication
import com.calvevik.one.speed_test.locateDevice
import com.calvevik.stub.server.StandInServer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/**
 * With location granted the maps screen centres on the device, and puts each stored result
 * with a position on the map; a tap on its marker lists it, and a tap on that row opens its
 * details, whose map marks the result's position.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MapsActivityTest {

    @Test
    fun aMarkerTapOpensThatResult() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        locateDevice(app, 51.51, -0.13)
        val dao = app.database.resultDao()
        // Only the second result has a latitude and longitude, so exactly one marker is expected.
        // The block returns that insert's id, which the details intent must carry.
        val placed = runBlocking(Dispatchers.IO) {
            dao.insert(ResultEntity(localDatetime = "2024-05-02T12:00:00+02:00", connectionType = "MOBILE", connectionName = "carrier"))
            dao.insert(ResultEntity(localDatetime = "2024-05-01T12:00:00+02:00", connectionType = "WIFI", connectionName = "home",
                serverId = "4711", latitude = 51.5, longitude = -0.12))
        }

        val maps = Robolectric.buildActivity(MapsActivity::class.java).setup().get()
        awaitOnMain(5_000) { maps.model.data.value != null }
        var map: GoogleMap? = null
        (maps.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        // map is set inside getMapAsync and used right away, so the test relies on the callback
        // running before getMapAsync returns.
        map!!.finishLoading()
        awaitOnMain(5_000) { map!!.markers.isNotEmpty() }
        assertEquals(1, map!!.markers.size)
        // The camera targets the device position from locateDevice, not the result's position.
        assertEquals(LatLng(51.51, -0.13), map!!.cameraPosition.target)

        map!!.clickMarker(map!!.markers.single())
        val list = maps.findViewById<RecyclerView>(R.id.map_result_recycler)
        // Two adapter items are expected after the tap; the row clicked is the one at position 1.
        awaitOnMain(5_000) { list.adapter?.itemCount == 2 }
        // The RecyclerView makes no view holders until it is measured and laid out; before that,
        // findViewHolderForAdapterPosition gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val opened = shadowOf(maps).nextStartedActivity
        assertEquals(ResultDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals(placed, opened.getLongExtra("extra::result::id", -1))
        assertTrue(opened.getBooleanExtra("extra::result::includeMap", false))
        // The intent carries the tapped result's position, and the details screen is built from
        // that same intent.
        assertEquals(LatLng(51.5, -0.12), opened.getParcelableExtra<LatLng>("extra::result::location"))

        val details = Robolectric.buildActivity(ResultDetailsActivity::class.java, opened).setup().get()
        var detailsMap: GoogleMap? = null
        (details.supportFragmentManager.findFragmentById(com.calvevik.one.result.details.R.id.map) as SupportMapFragment).getMapAsync { detailsMap = it }
        assertEquals(LatLng(51.5, -0.12), detailsMap!!.markers.single().position)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIns() {
            StandInServer.start()
        }
    }
}
