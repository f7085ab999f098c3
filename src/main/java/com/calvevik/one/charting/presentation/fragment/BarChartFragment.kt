/*
 * Draws one bar per time bucket of test results for the chosen result type and period, and
 * highlights the results behind a bar when it is tapped. buildChartData sorts results into buckets
 * by period and averages each bucket's parsed metric into a BarEntry at x equal to the bucket
 * index. It also builds matching axis labels and updates the overall average text and the dashed
 * limit line. setData wraps entries into styled BarData, and render pushes that data to the chart
 * or clears it. resultAverageMap links each bar's x position back to its results, which the
 * selection listener copies into resultItemsToHighlight for the adapter.
 */
package com.calvevik.one.charting.presentation.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.calvevik.android.extensions.localised
import com.calvevik.one.charting.R
import com.calvevik.one.charting.model.ResultType
import com.calvevik.one.core.ext.getLabelValues
import com.calvevik.one.core.ext.getTimeRanges
import com.calvevik.one.core.model.domain.Period
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import org.joda.time.DateTime
import java.util.Calendar
import java.util.Locale
import java.text.NumberFormat

class BarChartFragment : BaseChartFragment() {

    companion object {
        /**
         * create stores the enum's name under this key and initialiseArguments turns it back with
         * valueOf, so a stored name with no matching ResultType constant throws there.
         */
        private const val ARG_RESULT_TYPE = "arg::result::type"

        @JvmStatic
        fun create(resultType: ResultType): BarChartFragment {
            val arguments = Bundle().apply {
                putString(ARG_RESULT_TYPE, resultType.name)
            }
            return BarChartFragment().apply {
                this.arguments = arguments
            }
        }
    }

    /**
     * Maps each bar's x position (0, 1, 2, ...) to the results averaged into that bar. It is null
     * until buildChartData first runs and is replaced on each run.
     */
    private var resultAverageMap: MutableMap<Float, List<ResultEntity>>? = null

    /**
     * Resolved once on first access and kept after that; the fragment's view must already exist at
     * that moment or view!! throws.
     */
    private val barChart: BarChart? by lazy {
        view!!.findViewById(R.id.bar_chart)
    }

    private var entries: List<BarEntry>? = null
    private var data: BarData? = null
    private var labels: List<String>? = null

    // ///////////////////////////////////////////////////////////////////////
    // Public Interface
    // ///////////////////////////////////////////////////////////////////////

    override fun initialiseArguments() {
        // A missing bundle or key leaves resultType null, which sends getValue to its null branch
        // for every result, so every bar comes out at zero.
        resultType = arguments
            ?.getString(ARG_RESULT_TYPE)
            ?.let { ResultType.valueOf(it) }
    }

    override fun setupChart() {

        barChart?.apply {

            axisRight.isEnabled = false

            xAxis.isEnabled = true
            xAxis.setDrawAxisLine(false)
            xAxis.setDrawGridLines(false)

            axisLeft.isEnabled = true
            axisLeft.setDrawLabels(false)
            axisLeft.setDrawGridLines(false)
            axisLeft.setDrawAxisLine(false)
            // Bars start from zero. The left axis stays enabled, though nothing of it is drawn,
            // because setLimitLine attaches the average line to it.
            axisLeft.axisMinimum = 0f

            setDrawValueAboveBar(true)
            legend.isEnabled = false
            description.isEnabled = false

            axisLeft.setDrawLimitLinesBehindData(true)

            setNoDataText("")

            setVisibleXRangeMaximum(12f)

            setScaleEnabled(false)

            // Offsets are in pixels: 100 above the plot, where setDrawValueAboveBar puts the value
            // text, and 2 past each side edge.
            setViewPortOffsets(-2f, 100f, -2f, 0f)

            xAxis.valueFormatter = XAxisFormatter()

            setOnChartValueSelectedListener(
                object : OnChartValueSelectedListener {
                    override fun onNothingSelected() {
                        // -1f never equals a bar key, so deselecting empties
                        // resultItemsToHighlight and the adapter is refreshed with nothing
                        // highlighted.
                        getResultItemsPerBar(-1f)
                        adapter?.highlightItems(resultItemsToHighlight)
                        adapter?.notifyDataSetChanged()
                    }

                    override fun onValueSelected(
                        e: Entry?,
                        h: Highlight?
                    ) {
                        // A bar's x equals its bucket index, which is the key getResultItemsPerBar
                        // compares against; a null entry falls back to -1f and highlights nothing.
                        val value = e?.x ?: -1f
                        getResultItemsPerBar(value)
                        adapter?.highlightItems(resultItemsToHighlight)
                        adapter?.notifyDataSetChanged()
                    }
                }
            )

            invalidate()
        }
    }

    override fun setData() {
        val dataSet = BarDataSet(entries, "").apply {
            val color = context
                ?.let { ContextCompat.getColor(it, R.color.company) }
                ?: Color.rgb(218, 165, 32)
            // Bars are drawn at alpha 150 of 255 while highlightAlpha 255 shows a tapped bar fully
            // opaque, so the selected bar differs from the rest.
            setColor(color, 150)
            highLightColor = color
            highLightAlpha = 255
        }

        data = BarData(dataSet).apply {
            setValueTextColor(context
                ?.let { ContextCompat.getColor(it, R.color.text_content) }
                ?: Color.rgb(255, 255, 255))

            setValueTypeface(Typeface.DEFAULT_BOLD)
            setValueFormatter(YAxisFormatter())
            setValueTextSize(10f)
            // Bar x positions are one unit apart, so a width of 0.8 leaves a 0.2 gap between
            // neighbouring bars.
            barWidth = 0.8f
        }

        barChart?.invalidate()
    }

    override fun render() {

        val data = data
        // Data that was never built or holds no entries clears the chart instead of being
        // assigned.
        if (data != null && data.entryCount > 0) {
            barChart?.data = data
        } else {
            barChart?.clear()
        }
        barChart?.apply {
            notifyDataSetChanged()
            invalidate()
            visibility = View.VISIBLE
        }
    }

    override fun buildChartData(entityData: List<ResultEntity>?) {
        // Each period passes the same field, count and step as buildLabels does, so the buckets
        // line up one-to-one with the labels; MONTH, for example, uses 8 steps of width -4 on
        // DAY_OF_MONTH. Any other period yields no buckets and so no bars.
        val sortedEntities = when(period) {
            Period.DAY -> sortIntoDayRanges(entityData)
            Period.WEEK -> sortIntoTimeRanges(entityData, Calendar.DAY_OF_MONTH, 7, -1)
            Period.MONTH -> sortIntoTimeRanges(entityData, Calendar.DAY_OF_MONTH, 8, -4)
            Period.YEAR -> sortIntoTimeRanges(entityData, Calendar.MONTH, 12, -1)
            else -> emptyArray()
        }
        // Order matters: the average reads the entries built here and the limit line reads that
        // average. Neither setData nor render is called here, so the new entries reach the chart
        // only once those run.
        buildBarEntriesForType(sortedEntities)
        buildLabels()
        getAverageOfAllBars()
        setAverageFields()
        setLimitLine()
        barChart?.invalidate()
    }

    override fun toggle(visible: Boolean) {
        barChart?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    // ///////////////////////////////////////////////////////////////////////
    // Helper
    // ///////////////////////////////////////////////////////////////////////

    private fun buildLabels() {
        val calendar = Calendar.getInstance()

        // Label values run backwards from today; reversed so they line up with the bars
        labels = when(period) {
            Period.DAY -> {
                resources.getStringArray(R.array.timesOfDay).toList()
            }
            // Calendar.DAY_OF_WEEK values start at 1, hence the -1 to index daysOfWeek;
            // Calendar.MONTH, used for YEAR below, already starts at 0.
            Period.WEEK -> calendar.getLabelValues(Calendar.DAY_OF_WEEK, 7, -1).reversed().map {
                resources.getStringArray(R.array.daysOfWeek).get(it.toInt() - 1)
            }
            Period.MONTH -> calendar.getLabelValues(Calendar.DAY_OF_MONTH, 8, -4).reversed().map {
                it.toInt().toString()
            }
            Period.YEAR -> calendar.getLabelValues(Calendar.MONTH, 12, -1).reversed().map {
                resources.getStringArray(R.array.monthsOfYear).get(it.toInt())
            }
            else -> emptyList()
        }
        labels?.let {
            // Asks for one x-axis label per bar, with force off so the chart may still adjust the
            // spacing.
            val labelsToSkip = it.size
            barChart?.xAxis?.setLabelCount(labelsToSkip, false)
        }
    }

    private fun buildBarEntriesForType(sortedEntities: Array<MutableList<ResultEntity>>) {
        entries = ArrayList<BarEntry>()
        // transform turns each result into the metric for resultType; results that yield null are
        // dropped before their bucket is averaged.
        entries = getBarEntriesByAverageValue(sortedEntities) {
            getValue(it)
        }
    }

    private fun getAverageOfAllBars() {
        // Zero bars, from empty buckets or buckets with no usable values, are left out, so bars
        // 15, 0 and 5 give (15 + 5) / 2 = 10.
        val list = entries
            ?.map { it.y }
            ?.filter{ it > 0f }
        // When every bar is zero, the empty-value text is shown and average is reset, so
        // setLimitLine adds no line. When entries is null this check fails, sum stays null and
        // average falls to 0f below.
        if (list?.isEmpty() == true) {
            average = 0f
            averageValue?.text = getString(R.string.empty_value)
            return
        }
        val sum = list?.fold(0f, { acc, f -> acc + f })
        average = if (list?.isNotEmpty() == true) sum?.div(list.size) ?: 0f else 0f
        averageValue?.text = average.toDouble().localised(3)
    }

    private fun getBarEntriesByAverageValue(
            sortedValues: Array<MutableList<ResultEntity>>,
            transform: (ResultEntity) -> Double?
    ): List<BarEntry> {
        resultAverageMap = mutableMapOf()
        var position = 0
        return sortedValues
                .mapNotNull {list ->
                    list.mapNotNull { transform(it) }.average()
                            .let {
                                // average() of an empty list is NaN, which becomes a zero bar.
                                // position counts every bucket, empty ones included, so buckets
                                // [[10, 20], [], [5]] become bars (0, 15), (1, 0) and (2, 5).
                                val avg = position++ to if (it.isNaN()) 0f else it.toFloat()
                                // Keyed by the bar's x position, so each bar keeps its own list,
                                // and a tapped bar is matched back to its results by position.
                                resultAverageMap?.set(avg.first.toFloat(), list)
                                BarEntry(avg.first.toFloat(), avg.second)
                            }
                }
    }

    private fun sortIntoTimeRanges(data: List<ResultEntity>?, field: Int, numberOfSteps: Int, stepWidth: Int): Array<MutableList<ResultEntity>> {

        // Empty buckets stay in the array, so bar positions keep matching label positions.
        val array = Array(numberOfSteps) { mutableListOf<ResultEntity>() }

        val timeRanges = Calendar.getInstance().run {
            this.getTimeRanges(field, numberOfSteps, stepWidth)
        }

        data?.forEach { resultEntity ->
            val resultTimestamp: Long = DateTime(resultEntity.localDatetime).millis

            timeRanges.forEachIndexed { index, timeRange ->
                if (timeRange.first > resultTimestamp && resultTimestamp > timeRange.last) {
                    array[numberOfSteps - 1 - index].add(resultEntity)
                }
            }
        }

        return array
    }

    private fun sortIntoDayRanges(data: List<ResultEntity>?): Array<MutableList<ResultEntity>> {

        val array = Array(8) { mutableListOf<ResultEntity>() }

        data?.forEach {
            // Results without a local datetime are skipped.
            val resultTimestamp = it.localDatetime ?: run { null } ?: return@forEach

            // Characters 11 to 15 are compared as text against the bucket bounds, so the ordering
            // is lexicographic, not numeric; a timestamp shorter than 16 characters throws here.
            val time = resultTimestamp.substring(11, 16)

            when {
                time >= "00:00:00" && time <= "02:59:00" -> array[0].add(it)
                time >= "03:00:00" && time <= "05:59:00" -> array[1].add(it)
                time >= "06:00:00" && time <= "08:59:00" -> array[2].add(it)
                time >= "09:00:00" && time <= "11:59:00" -> array[3].add(it)
                time >= "12:00:00" && time <= "14:59:00" -> array[4].add(it)
                time >= "15:00:00" && time <= "17:59:00" -> array[5].add(it)
                time >= "18:00:00" && time <= "19:59:00" -> array[6].add(it)
                time >= "20:00:00" && time <= "23:59:00" -> array[7].add(it)
            }
        }

        return  array
    }

    private fun getResultItemsPerBar(barPosition: Float) {
        resultItemsToHighlight.clear()
        // Selecting a bar before buildChartData has filled resultAverageMap throws here. The bar
        // whose x position equals barPosition contributes its results, so the -1f passed on
        // deselection highlights nothing.
        resultAverageMap!!.asIterable()
                .forEach { (k, v) ->
                    if (barPosition == k) resultItemsToHighlight.addAll(v)
                }
    }

    private fun getValue(resultEntity: ResultEntity): Double? {
        // The entity's formatted string is parsed back with the default-locale NumberFormat. A
        // missing or unsuccessful sub-result gives null, and so does any exception, so such
        // results drop out of their bucket's average.
        val numberFormat = NumberFormat.getInstance(Locale.getDefault())
        return try {
            when (resultType) {
                ResultType.DOWNLOAD -> {
                    resultEntity.downloadResultEntity
                            ?.takeIf { it.success == true }
                            ?.let { downloadEntity ->
                                numberFormat.parse(downloadEntity.getFormattedThroughput(3))?.toDouble()
                            }
                }
                ResultType.UPLOAD -> {
                    resultEntity.uploadResultEntity
                            ?.takeIf { it.success == true }
                            ?.let { uploadEntity ->
                                numberFormat.parse(uploadEntity.getFormattedThroughput(3))?.toDouble()
                            }
                }
                ResultType.LATENCY -> {
                    resultEntity.latencyResultEntity
                            ?.takeIf { it.success == true }
                            ?.let { latencyEntity ->
                                numberFormat.parse(latencyEntity.getFormattedLatency(3))?.toDouble()
                            }
                }
                ResultType.JITTER -> {
                    resultEntity.latencyResultEntity
                            ?.takeIf { it.success == true }
                            ?.let { latencyEntity ->
                                numberFormat.parse(latencyEntity.getFormattedJitter(3))?.toDouble()
                            }
                }
                ResultType.PACKET_LOSS -> {
                    resultEntity.latencyResultEntity
                            ?.takeIf { it.success == true }
                            ?.let { latencyEntity ->
                                numberFormat.parse(latencyEntity.getFormattedPacketLoss(3))?.toDouble()
                            }
                }
                ResultType.BROWSING -> {
                    resultEntity.webGetResultEntity
                            ?.takeIf { it.success == true }
                            ?.let { webGetEntity ->
                                numberFormat.parse(webGetEntity.getFormattedTimeToPageLoad(3))?.toDouble()
                            }
                }
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun setLimitLine() {
        // The line sits at the value average held after getAverageOfAllBars and is dashed 16 on,
        // 12 off, with phase .25.
        val averageLine = LimitLine(average, "").apply {
            val color = context?.let { ContextCompat.getColor(it, R.color.company) } ?: Color.DKGRAY
            lineColor = color
            lineWidth = 1f
            enableDashedLine(16f, 12f, .25f)
            typeface = Typeface.DEFAULT
            labelPosition = LimitLine.LimitLabelPosition.LEFT_BOTTOM
        }

        // Existing lines are removed first, so repeated builds keep at most one average line, and
        // none at all while average is zero.
        barChart?.axisLeft?.removeAllLimitLines()
        if (average > 0f) {
            barChart?.axisLeft?.addLimitLine(averageLine)
        }
    }

    // ///////////////////////////////////////////////////////////////////////
    // Inner Classes
    // ///////////////////////////////////////////////////////////////////////

    private class YAxisFormatter: ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // Zero-height bars get no value text above them.
            return if (value > 0f) value.toDouble().localised(3) else ""
        }
    }

    private inner class XAxisFormatter: ValueFormatter() {
        override fun getFormattedValue(value: Float): String? {
            var returnString: String? = null

            labels?.let {
                // The x value is truncated to an index. Positions outside labels get an empty
                // label, and while labels is null the formatter returns null.
                val i = value.toInt()
                returnString = if (i < 0 || i > it.lastIndex) "" else it[i]
            }

            return returnString
        }
    }

}
