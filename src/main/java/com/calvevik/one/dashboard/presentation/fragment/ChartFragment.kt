/*
 * Shows one historical metric, chosen through the fragment arguments, as a line chart with its
 * average value. The activity-scoped DashboardViewModel holds the selected unit and period. When
 * either one changes, its observer stores the new value, blanks the average, shows the loading
 * panel and asks the model to reload this metric. The reloaded data arrives on the single metric
 * LiveData that initialiseObservers picked, and dataObserver computes and formats the average,
 * then binds the chart. The refresh button makes the same load request again.
 */
package com.calvevik.one.dashboard.presentation.fragment

import android.os.Build
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.calvevik.android.extensions.convertBytesToMegabits
import com.calvevik.android.extensions.localised
import com.calvevik.android.model.state.impl.LocalStore
import com.calvevik.one.core.base.BaseFragment
import com.calvevik.one.core.model.domain.Unit
import com.calvevik.one.core.model.dto.dashboard.ChartResultPeriod
import com.calvevik.one.core.model.dto.dashboard.ChartResultPeriod.MONTH
import com.calvevik.one.core.model.dto.dashboard.HistoricalResultMetric
import com.calvevik.one.core.model.dto.dashboard.HistoricalResultMetric.DOWNLOAD_SPEED
import com.calvevik.one.core.model.dto.dashboard.HistoricalResultMetric.LATENCY
import com.calvevik.one.core.model.dto.dashboard.HistoricalResultMetric.PACKET_LOSS
import com.calvevik.one.core.model.dto.dashboard.HistoricalResultMetric.UPLOAD_SPEED
import com.calvevik.one.core.model.dto.dashboard.HistoricalResultMetric.WEB_BROWSING
import com.calvevik.one.core.model.dto.dashboard.MetricData
import com.calvevik.one.core.view.LineChartView
import com.calvevik.one.dashboard.R
import com.calvevik.one.dashboard.presentation.DashboardViewModel
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChartFragment : BaseFragment<DashboardViewModel>() {

    /**
     * Stays null until the unit LiveData emits, and is passed to loadMetricData as null until
     * then.
     */
    var selectedUnit: Unit? = null

    /**
     * Starts at MONTH, and every load falls back to MONTH whenever it is null.
     */
    var selectedPeriod: ChartResultPeriod? = MONTH

    private val unitObserver: Observer<Unit> = Observer { unit ->
        selectedUnit = unit

        averageLabel.text =  getString(R.string.empty_value)

        loadingContainer.visibility = VISIBLE

        // A load is requested only when LocalStore returns an access token; otherwise nothing is
        // requested.
        val accessToken = LocalStore(requireContext()).accessToken()
        launch {
            accessToken?.let { model.loadMetricData(it, metric, unit, (selectedPeriod ?: MONTH)) }
        }
    }

    private val periodObserver: Observer<ChartResultPeriod> = Observer { newPeriod ->
        selectedPeriod = newPeriod
        averageLabel.text =  getString(R.string.empty_value)
        loadingContainer.visibility = VISIBLE

        val accessToken = LocalStore(requireContext()).accessToken()
        launch {
            // Takes the period just stored and the unit from the latest unit emission, so both
            // selections apply to the request.
            accessToken?.let { model.loadMetricData(it, metric, selectedUnit, (selectedPeriod ?: MONTH)) }
        }
    }

    private val dataObserver: Observer<MetricData> = Observer { metricData ->
        if (metricData == null) {
            averageLabel.text = getString(R.string.empty_value)
            errorContainer.visibility = VISIBLE
            loadingContainer.visibility = GONE
            return@Observer
        }

        // The mean of the data values, for example 10, 20 and 30 sum to 60 and divide by 3 to give
        // 20.0. It stays null when the list is null, and an empty list gives 0.0 / 0, which is
        // NaN.
        var average: Double? = null
        metricData.data?.let { dataList ->
            average = dataList.size.let { size ->
                metricData.data?.sumOf { it.value }?.div(size)
            }
        }

        // Scales the mean for each metric before passing 3 to localised. For example, a latency of
        // 45000 becomes 45000 / 1000 = 45.0, and a web browsing value of 2500000 becomes 2500000 /
        // 1E6 = 2.5.
        when (metric) {
            DOWNLOAD_SPEED,
            UPLOAD_SPEED -> averageLabel.text = when (average) {
                null -> null
                else -> average!!.convertBytesToMegabits().localised(3)
            }
            LATENCY -> averageLabel.text = when (average) {
                null -> null
                else -> (average!! / 1000).localised(3)
            }
            PACKET_LOSS -> averageLabel.text = when (average) {
                null -> null
                else -> average!!.localised(3)
            }
            WEB_BROWSING -> averageLabel.text = when (average) {
                null -> null
                else -> (average!! / 1E6).localised(3)
            }
            else -> tag
        }

        // The chart gets the raw list and the unscaled average. labelCount is passed as null when
        // no period is set.
        lineChart.bindData(metric, metricData.data, average, selectedPeriod?.labelCount)

        errorContainer.visibility = GONE
        loadingContainer.visibility = GONE
    }

    /**
     * Only initialiseArguments sets this. Reading it before then, or when the argument is missing,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var metric: HistoricalResultMetric

    override val layout: Int = R.layout.fragment_dashboard_chart

    override fun initialiseArguments() {
        val args = arguments
        if (args != null && args.containsKey(ARG_METRIC)) {

            // API 33 and later use the typed overload, and older versions cast the result. Either
            // way, !! throws NullPointerException when no HistoricalResultMetric is found.
            metric =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(ARG_METRIC, HistoricalResultMetric::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getSerializable(ARG_METRIC) as? HistoricalResultMetric
                }!!
        }
    }

    override fun initialiseListeners() {
        refreshButton.setOnClickListener {
            launch {
                errorContainer.visibility = GONE
                loadingContainer.visibility = VISIBLE

                // The token read and the load request run on the IO dispatcher, after the panels
                // are switched in the launching context.
                withContext(IO) {
                    val accessToken = LocalStore(requireContext()).accessToken()
                    accessToken?.let { model.loadMetricData(accessToken, metric, selectedUnit, (selectedPeriod ?: MONTH)) }
                }
            }
        }
    }

    override fun initialiseObservers() {
        // These observers are bound to viewLifecycleOwner, so they stop following the LiveData
        // when the view is destroyed.
        model.selectedUnit.observe(viewLifecycleOwner, unitObserver)
        model.selectedPeriod.observe(viewLifecycleOwner, periodObserver)

        // Only the LiveData matching this fragment's metric is observed, so dataObserver never
        // receives another metric's data.
        when (metric) {
            DOWNLOAD_SPEED -> model.downloadMetricData.observe(viewLifecycleOwner, dataObserver)
            UPLOAD_SPEED -> model.uploadMetricData.observe(viewLifecycleOwner, dataObserver)
            LATENCY -> model.latencyMetricData.observe(viewLifecycleOwner, dataObserver)
            PACKET_LOSS -> model.packetLossMetricData.observe(viewLifecycleOwner, dataObserver)
            WEB_BROWSING -> model.webBrowsingMetricData.observe(viewLifecycleOwner, dataObserver)
            else -> tag
        }
    }

    override fun initialiseViewModel() {
        // activityViewModels returns the instance scoped to the host activity, which it shares
        // with any other fragment of that activity that requests it the same way.
        val viewModel: DashboardViewModel by activityViewModels()
        model = viewModel
    }

    override fun initialiseViews() {
        chartIcon.setImageResource(metric.iconResId)
        chartTitle.text = getString(metric.labelResId)
        averageUnit.text = getString(metric.unitResId)
    }

    override fun disposeObservers() {}

    /**
     * Each getter calls findViewById again on every access. view!! throws whenever the fragment
     * has no view.
     */
    private val chartIcon: ImageView get() = view!!.findViewById(R.id.chart_icon)
    private val chartTitle: TextView get() = view!!.findViewById(R.id.chart_title)
    private val averageLabel: TextView get() = view!!.findViewById(R.id.chart_average)
    private val averageUnit: TextView get() = view!!.findViewById(R.id.chart_average_unit)
    private val lineChart: LineChartView get() = view!!.findViewById(R.id.chart_view)

    private val loadingContainer: LinearLayout get() = view!!.findViewById(R.id.loading_container)
    private val errorContainer: LinearLayout get() = view!!.findViewById(R.id.error_container)

    private val refreshButton: TextView get() = view!!.findViewById(R.id.btn_refresh)

    companion object {
        // create writes this key and initialiseArguments reads it, so both must use the same key.
        private const val ARG_METRIC = "chart::fragment::metric"

        @JvmStatic
        fun create(metric: HistoricalResultMetric): ChartFragment {
            val args = Bundle().apply {
                putSerializable(ARG_METRIC, metric)
            }

            return ChartFragment().apply {
                arguments = args
            }
        }
    }
}
