package com.calvevik.one.results.presentation

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.calvevik.one.core.model.domain.Aspect
import com.calvevik.one.core.model.persistence.ResultDatabase
import com.calvevik.one.core.model.persistence.entity.DownloadResultEntity
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.result.details.factory.ResultDetailsViewModelFactory
import com.calvevik.one.result.details.presentation.ResultDetailsViewModel
import com.calvevik.one.results.factory.ResultsViewModelFactory
import com.calvevik.one.results.model.IListItem
import com.calvevik.one.results.model.impl.HeaderItem
import com.calvevik.one.results.model.impl.ResultItem
import com.calvevik.one.results.presentation.adapter.ResultAdapter
import com.calvevik.android.awaitOnMain
import java.util.Locale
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
 * The results list (J5) as ResultsAspectFragment joins it: the view model groups the stored runs
 * under their month, the sticky adapter shows header and row, and a tap on the row hands that
 * result to the details view model, which loads it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResultsViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, ResultDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = database.close()

    @Test
    fun aStoredRunIsListedUnderItsMonthAndOpensItsDetails() {
        Locale.setDefault(Locale.UK)
        val repository = ResultRepository(database)
        val download = DownloadResultEntity("2024-05-01T12:00:00+02:00", "2024-05-01T10:00:00Z", "127.0.0.1", 1000, true, 250000, 2000000, 2, 10, 1)
        val id = database.resultDao().insert(ResultEntity(localDatetime = "2024-05-01T12:00:00+02:00", utcDatetime = "2024-05-01T10:00:00Z",
            connectionType = "WIFI", connectionName = "home", serverId = "4711", downloadResultEntity = download))
        val model = ResultsViewModelFactory(repository).create(ResultsViewModel::class.java)

        var items: List<IListItem>? = null
        model.getResults().observeForever { items = it }
        model.loadResults(Aspect.ALL)
        awaitOnMain(5_000) { items != null }

        assertEquals(HeaderItem(label = "May 2024", type = Aspect.ALL), items!![0])
        assertEquals(id, (items!![1] as ResultItem).id)
        assertEquals("4711", (items!![1] as ResultItem).testId)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var selected: ResultItem? = null
        val adapter = ResultAdapter(activity).apply {
            data = items!!
            listener = object : ResultAdapter.Listener {
                override fun onResultItemSelected(item: ResultItem) { selected = item }
            }
        }
        val recycler = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val details = ResultDetailsViewModelFactory(null, repository).create(ResultDetailsViewModel::class.java)
        var loaded: ResultEntity? = null
        details.resultEntity.observeForever { loaded = it }
        details.loadResult(selected?.id)
        awaitOnMain(5_000) { loaded != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(download, loaded!!.downloadResultEntity)
    }
}
