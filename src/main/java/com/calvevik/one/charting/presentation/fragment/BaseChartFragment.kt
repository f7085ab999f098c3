/*
 * Displays stored results for one ResultType as a chart plus a list, with shared wiring left to
 * subclasses for the chart itself. On resume it gets the activity-scoped ChartsViewModel and
 * observes its data list. Each emission first shows or hides the empty-state views. A non-empty
 * emission is then filtered to the entries that carry the sub-result matching resultType and
 * handed to the adapter. After that the subclass hooks buildChartData, setData and render run in
 * that order. Item taps in the adapter are forwarded to the host activity when it implements
 * ChartFragmentListener.
 */
package com.calvevik.one.charting.presentation.fragment

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvevik.one.charting.R
import com.calvevik.one.charting.model.ResultType
import com.calvevik.one.charting.presentation.ChartsViewModel
import com.calvevik.one.charting.presentation.adapter.ChartDataAdapter
import com.calvevik.one.core.base.BaseFragment
import com.calvevik.one.core.model.domain.Period
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import java.util.ArrayList
import java.util.Locale

abstract class BaseChartFragment : BaseFragment<ChartsViewModel>(), ChartDataAdapter.Listener {

    /**
     * If this is still null when a non-empty list arrives, the observer reaches the else branch
     * and throws.
     */
    protected var resultType: ResultType? = null
    var period = Period.WEEK

    /**
     * These lookups throw if read while the fragment has no view.
     */
    protected val averageValue
        get() = view!!.findViewById<TextView>(R.id.average_value)
    private val listDivider
        get() = view!!.findViewById<View>(R.id.chart_list_divider)
    private val listContainer
        get() = view!!.findViewById<FrameLayout>(R.id.recycler_container)
    protected val averageContainer
        get() = view!!.findViewById<ConstraintLayout>(R.id.average_container)

    protected var resultItemsToHighlight: MutableList<ResultEntity> = ArrayList()
    protected var average = 0f

    protected var adapter: ChartDataAdapter? = null
    /**
     * Holds the last filtered list and is replaced only on non-empty emissions, so empty or null
     * emissions leave it unchanged.
     */
    private var originalData: List<ResultEntity>? = null

    private val resultRecycler
        get() = view!!.findViewById<RecyclerView>(R.id.recycler_view)
    private val noDataTextView
        get() = view!!.findViewById<TextView>(R.id.tv_no_results)
    private val averageTitle
        get() = view!!.findViewById<TextView>(R.id.average_title)
    private val averageUnit
        get() = view!!.findViewById<TextView>(R.id.average_unit)

    @get:LayoutRes
    override val layout: Int get() = R.layout.fragment_chart

    /**
     * This has no effect until initialiseViews has created the adapter.
     */
    override fun initialiseListeners() {
        adapter?.listener = this
    }

    override fun initialiseObservers() {
    }

    override fun disposeObservers() {
    }

    abstract override fun initialiseArguments()

    override fun initialiseViews() {
        // The adapter captures resultType at creation, so a later change to resultType does not
        // reach this adapter.
        adapter = ChartDataAdapter(context, resultType)

        val recycler = resultRecycler
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The custom divider drawable is applied only when both a context and the drawable are
        // available; otherwise the default divider remains.
        context?.let { safeContext ->
            ContextCompat.getDrawable(safeContext, R.drawable.list_divider)
                ?.let { divider.setDrawable(it) }
        }
        recycler?.layoutManager = LinearLayoutManager(context)
        recycler?.addItemDecoration(divider)
        recycler?.adapter = adapter

        setupChart()
        // The fixed RGB value is used only when the fragment has no context.
        averageContainer?.setBackgroundColor(
            context?.let { ContextCompat.getColor(it, R.color.company) } ?: Color.rgb(
                218,
                165,
                32
            )
        )
    }

    override fun initialiseViewModel() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this interface on the host, the listener stays null and item taps are dropped.
        if (context is ChartFragmentListener) {
            listener = context
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the observe call in onResume, so updates arrive only while the fragment is
        // resumed.
        model.data.removeObserver(dataObserver)
    }

    override fun onResultItemSelected(item: ResultEntity) {
        listener?.onResultItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // This throws if the fragment has no activity. A new observer receives the current
        // LiveData value, so each resume rebuilds the list and chart.
        model = activity?.let { ViewModelProvider(it).get(ChartsViewModel::class.java) }!!
        model.data.observe(viewLifecycleOwner, dataObserver)
    }

    protected fun setAverageFields() {
        // The lowercased title of the result type is inserted into the average_title format
        // string, and the unit text is null when resultType is null.
        averageTitle?.text = getString(
            R.string.average_title,
            resultType?.let { getString(it.titleResId).lowercase(Locale.getDefault()) }
        )
        averageUnit?.text = resultType?.let { getString(it.unitResId) }
    }

    private val dataObserver = Observer<List<ResultEntity>?> {
        handleData(it)
        if (!it.isNullOrEmpty()) {
            val filteredList = mutableListOf<ResultEntity>()
            for (item in it) {
                // LATENCY, JITTER and PACKET_LOSS all select on the latency sub-result. For
                // example, with DOWNLOAD, three entries of which two have downloadResultEntity
                // produce a two-item list.
                val addToList = when (resultType) {
                    ResultType.DOWNLOAD -> item.downloadResultEntity != null
                    ResultType.UPLOAD -> item.uploadResultEntity != null
                    ResultType.LATENCY,
                    ResultType.JITTER,
                    ResultType.PACKET_LOSS -> item.latencyResultEntity != null
                    ResultType.BROWSING -> item.webGetResultEntity != null
                    ResultType.STREAMING -> item.youTubeResultEntity != null
                    else -> throw Exception("Invalid result type.")
                }
                if (addToList) {
                    filteredList.add(item)
                }
            }
            originalData = filteredList
            adapter?.setData(originalData)
            adapter?.notifyDataSetChanged()
            buildChartData(originalData as List<ResultEntity>)
            setData()
            render()
        }
    }

    private fun handleData(data: List<ResultEntity>?) {
        // The flag is true only for a non-null, non-empty list, and it is based on the unfiltered
        // list.
        val hasData = data?.isNotEmpty() == true
        noDataTextView?.visibility = if (hasData) View.GONE else View.VISIBLE
        // These containers become INVISIBLE and keep their layout space, while the no-data text
        // uses GONE.
        listContainer?.visibility = if (hasData) View.VISIBLE else View.INVISIBLE
        averageContainer?.visibility = if (hasData) View.VISIBLE else View.INVISIBLE
        listDivider?.visibility = if (hasData) View.VISIBLE else View.INVISIBLE
        toggle(hasData)
    }

    abstract fun render()

    abstract fun buildChartData(data: List<ResultEntity>?)

    abstract fun setupChart()

    abstract fun setData()

    /**
     * Called from handleData on every emission, before any filtering or chart building.
     */
    abstract fun toggle(visible: Boolean)

    interface ChartFragmentListener {

        fun onResultItemSelected(item: ResultEntity)
    }

    private var listener: ChartFragmentListener? = null
}
