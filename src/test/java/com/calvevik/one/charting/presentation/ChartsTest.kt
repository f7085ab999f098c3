/*
 * Builds the download chart page by hand on an in-memory Room database. The test stores one
 * download result dated now and creates a ChartsViewModel over that database in a plain
 * AppCompatActivity. It adds a BarChartFragment for download results, loads the week's data and
 * drains the main looper so the fragment's observers run. It then checks the bar chart's highest
 * value and the list's item count.
 */
package com.calvevik.one.charting.presentation

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.github.mikephil.charting.charts.BarChart
import com.calvevik.one.charting.R
import com.calvevik.one.charting.model.ResultType
import com.calvevik.one.charting.presentation.fragment.BarChartFragment
import com.calvevik.one.core.model.domain.Period
import com.calvevik.one.core.model.persistence.ResultDatabase
import com.calvevik.one.core.model.persistence.entity.DownloadResultEntity
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import com.calvevik.one.core.model.repository.ResultRepository
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The charts screen as ChartsActivity joins it: the activity's ChartsViewModel loads the
 * week's stored results, and the download page's bar chart and list show the stored throughput.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChartsTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Main-thread queries are allowed because the DAO insert below runs on the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, ResultDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = database.close()

    @Test
    fun theDownloadPageShowsTheStoredThroughput() {
        // Fixing the default locale keeps formatting from depending on the machine running the
        // test.
        Locale.setDefault(Locale.UK)
        val format = ISODateTimeFormat.dateTimeNoMillis()
        // Both timestamps are now, one local and one UTC, so the row falls inside Period.WEEK
        // whenever the test runs.
        val local = format.print(DateTime.now())
        val utc = format.print(DateTime.now(DateTimeZone.UTC))
        // 2 000 000 bytes/s is 16 Mbps.
        val download = DownloadResultEntity(local, utc, "127.0.0.1", 1000, true, 2_000_000, 2_000_000, 2, 10, 1)
        database.resultDao().insert(ResultEntity(localDatetime = local, utcDatetime = utc, connectionType = "WIFI",
            connectionName = "home", downloadResultEntity = download))

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, because AppCompat views need an AppCompat theme in order
        // to inflate.
        controller.get().setTheme(com.calvevik.one.R.style.AppTheme)
        val activity = controller.setup().get()
        // Obtaining the model through the activity's provider places it in the activity's
        // ViewModel store, so a fragment that asks its activity for ChartsViewModel gets this same
        // instance.
        val model = ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ChartsViewModel(ResultRepository(database)) as T
        }).get(ChartsViewModel::class.java)
        val fragment = BarChartFragment.create(ResultType.DOWNLOAD)
        // commitNow attaches the fragment at once, so its view exists before loading starts and
        // for the lookups below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        runBlocking { model.initData(Period.WEEK, "ALL") }
        shadowOf(Looper.getMainLooper()).idle()

        val chart = fragment.requireView().findViewById<BarChart>(R.id.bar_chart)
        // There must be exactly one data set, and its tallest entry must match the stored
        // throughput in Mbps to within 0.001.
        assertEquals(16f, chart.data.dataSets.single().entries.maxOf { it.y }, 0.001f)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(1, list.adapter!!.itemCount)
    }
}
