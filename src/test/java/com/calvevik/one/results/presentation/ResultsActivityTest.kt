package com.calvevik.one.results.presentation

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvevik.android.awaitOnMain
import com.calvevik.one.core.model.persistence.entity.DownloadResultEntity
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import com.calvevik.one.core.view.SingleResultRowView
import com.calvevik.one.result.details.presentation.ResultDetailsActivity
import com.calvevik.one.results.LegacyScreensApp
import com.calvevik.one.results.R
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The results screen lists a stored run under its month on the "all" tab; a tap on its row
 * opens the details screen, which shows that run's test id and download.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LegacyScreensApp::class)
class ResultsActivityTest {

    @Test
    fun aStoredRunIsListedUnderItsMonthAndOpensItsDetails() {
        // The UK locale fixes the language and format of the month header checked below.
        Locale.setDefault(Locale.UK)
        val app = RuntimeEnvironment.getApplication() as LegacyScreensApp
        val download = DownloadResultEntity("2024-05-01T12:00:00+02:00", "2024-05-01T10:00:00Z", "127.0.0.1", 1000, true, 250000, 2000000, 2, 10, 1)
        // insert returns the new row's id, which the opened details intent must carry.
        val id = runBlocking(Dispatchers.IO) {
            app.database.resultDao().insert(ResultEntity(localDatetime = "2024-05-01T12:00:00+02:00", utcDatetime = "2024-05-01T10:00:00Z",
                connectionType = "WIFI", connectionName = "home", serverId = "4711", downloadResultEntity = download))
        }

        val results = Robolectric.buildActivity(ResultsActivity::class.java).setup().get()
        // The first fragment in the manager is taken as the tab that lists every run.
        val page = results.supportFragmentManager.fragments.first().requireView()
        val list = page.findViewById<RecyclerView>(R.id.result_recycler)
        // Two items are expected: the month header at position 0 and the run's row at position 1.
        awaitOnMain(5_000) { (list.adapter?.itemCount ?: 0) == 2 }
        // Robolectric does not lay out the list on its own, and RecyclerView creates view holders
        // only during layout. Without these two calls, findViewHolderForAdapterPosition returns
        // null and the !! fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals("May 2024", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.header_label).text)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(results).nextStartedActivity
        assertEquals(ResultDetailsActivity::class.java.name, opened.component!!.className)
        // The default of -1 makes a missing extra fail the comparison instead of matching.
        assertEquals(id, opened.getLongExtra("extra::result::id", -1))

        val details = Robolectric.buildActivity(ResultDetailsActivity::class.java, opened).setup().get()
        val testId = details.findViewById<SingleResultRowView>(com.calvevik.one.result.details.R.id.test_id_row)
        val downloadRow = details.findViewById<SingleResultRowView>(com.calvevik.one.result.details.R.id.download_row)
        val value = { row: View -> row.findViewById<TextView>(com.calvevik.one.core.R.id.tv_test_result_value).text.toString() }
        // The test id row must show the value stored as serverId.
        awaitOnMain(5_000) { value(testId) == "4711" }
        assertEquals(View.VISIBLE, downloadRow.visibility)
        // The expected text comes from the app's own mbps format with "16.0", so a change to the
        // unit string does not break the test.
        assertEquals(details.getString(com.calvevik.one.core.R.string.mbps_value_unit, "16.0"), value(downloadRow))
    }

    @Test
    fun theWifiTabListsOnlyWifiRunsUnderTheirNetwork() {
        val dao = (RuntimeEnvironment.getApplication() as LegacyScreensApp).database.resultDao()
        runBlocking(Dispatchers.IO) {
            // Two Wi-Fi runs and one mobile run, each with a later timestamp than the one before;
            // only the Wi-Fi runs belong on this tab.
            dao.insert(ResultEntity(localDatetime = "2024-05-01T12:00:00+02:00", utcDatetime = "2024-05-01T10:00:00Z", connectionType = "WIFI", connectionName = "home"))
            dao.insert(ResultEntity(localDatetime = "2024-05-02T12:00:00+02:00", utcDatetime = "2024-05-02T10:00:00Z", connectionType = "MOBILE", connectionName = "carrier"))
            dao.insert(ResultEntity(localDatetime = "2024-05-03T12:00:00+02:00", utcDatetime = "2024-05-03T10:00:00Z", connectionType = "WIFI", connectionName = "office"))
        }

        val results = Robolectric.buildActivity(ResultsActivity::class.java).setup().get()
        // single() requires exactly one fragment whose results::aspect argument is WIFI.
        val wifi = results.supportFragmentManager.fragments.single { it.arguments?.getString("results::aspect") == "WIFI" }
        val list = wifi.requireView().findViewById<RecyclerView>(R.id.result_recycler)
        awaitOnMain(5_000) { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // Only header rows have a header_label view. For run rows the safe calls give null, and
        // mapNotNull drops them.
        val headers = (0 until list.adapter!!.itemCount).mapNotNull {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.header_label)?.text?.toString()
        }
        // Newest first: each network's header followed by its run.
        assertEquals(listOf("office", "home"), headers)
        // Four items: one header and one row for each of the two Wi-Fi runs, and nothing for the
        // mobile run.
        assertEquals(4, list.adapter!!.itemCount)
    }
}
