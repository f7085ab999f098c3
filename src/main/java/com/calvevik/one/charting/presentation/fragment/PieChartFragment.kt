/*
 * Draws a pie chart of how often each streaming quality occurs among results, and highlights the
 * matching list rows when a slice is tapped. buildChartData keeps results with an id and a stream
 * quality, stores them in resultItemsToHighlight and turns their quality names into percentage
 * entries. setData wraps those entries in PieData shaded from one colour, and render pushes that
 * data into the chart or clears it. The entries field carries data from buildChartData to setData,
 * and pieData carries it from setData to render, so new results show only when the calls run in
 * that order.
 */
package com.calvevik.one.charting.presentation.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.core.view.isVisible
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.calvevik.android.extensions.localised
import com.calvevik.one.charting.R
import com.calvevik.one.charting.model.ResultType
import com.calvevik.one.core.model.domain.StreamingQuality
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import java.util.Locale
import kotlin.math.min
import kotlin.math.roundToInt

class PieChartFragment : BaseChartFragment() {
    /**
     * The first access needs the fragment's view to exist, because view!! throws when it is null.
     */
    private val pieChart: PieChart? by lazy {
        view!!.findViewById(R.id.pie_chart)
    }

    private var pieData: PieData? = null

    private var entries: List<PieEntry> = ArrayList()

    /**
     * Counts the four known quality names and turns each non-zero count into a share of
     * results.size; for example, [SD, SD, HD, UHD] gives SD 50, HD 25 and UHD 25, and FHD is
     * dropped.
     */
    private fun formatToYoutubeQualityPercentage(results: List<String>): List<PieEntry> {
        var countSD = 0
        var countHD = 0
        var countFHD = 0
        var countUHD = 0
        results.forEach {
            when (it) {
                StreamingQuality.SD.name -> countSD += 1
                StreamingQuality.HD.name -> countHD += 1
                StreamingQuality.FHD.name -> countFHD += 1
                StreamingQuality.UHD.name -> countUHD += 1
            }
        }
        val pieEntries = ArrayList<PieEntry>()
        // Zipping pairs each count with its name in the fixed order SD, HD, FHD, UHD, so the
        // slices and legend follow that order.
        listOf(
            countSD,
            countHD,
            countFHD,
            countUHD
        )
            .zip(
                listOf(
                    StreamingQuality.SD.name,
                    StreamingQuality.HD.name,
                    StreamingQuality.FHD.name,
                    StreamingQuality.UHD.name
                )
            )
            .filter {
                it.first > 0
            }
            .forEach {
                // results.size cannot be zero here, because a count above zero means the list had
                // at least one item.
                val percentageOfTotalEntries = (it.first.toFloat() * 100f) / results.size
                val quality = resources.getString(StreamingQuality.valueOf(it.second).labelResId)
                val streamQuality = percentageOfTotalEntries.toDouble().localised(3)
                val legendLabel = resources.getString(R.string.pie_legend_value, quality, streamQuality)
                val pieEntry = PieEntry(percentageOfTotalEntries, legendLabel)
                // The raw enum name is stored so that onValueSelected can compare it with each
                // result's streamQuality.
                pieEntry.data = it.second
                pieEntries.add(pieEntry)
            }
        return pieEntries
    }

    /**
     * Scales each RGB channel by the factor and leaves alpha as it is, capping channels at 255;
     * for example, a red of 218 at 0.95 gives 207.1, which rounds to 207.
     */
    private fun manipulateColor(color: Int, factor: Float): Int {
        val a = Color.alpha(color)
        val r = (Color.red(color) * factor).roundToInt()
        val g = (Color.green(color) * factor).roundToInt()
        val b = (Color.blue(color) * factor).roundToInt()
        return Color.argb(
            a,
            min(r, 255),
            min(g, 255),
            min(b, 255)
        )
    }

    override fun buildChartData(data: List<ResultEntity>?) {
        // On null or empty input this returns early, so the previous entries and highlight list
        // stay as they were.
        if (data.isNullOrEmpty()) return
        resultItemsToHighlight.clear()
        val streamQualityList =
            data.mapNotNull { result ->
                // only results with a stream quality are kept for highlighting
                result.takeIf { it.id != null }?.youTubeResultEntity?.streamQuality?.also {
                    // Appends to the shared list, which was emptied above for this update.
                    resultItemsToHighlight.add(result)
                }
            }
        entries = formatToYoutubeQualityPercentage(streamQualityList)
    }

    override fun initialiseArguments() {
        val type = arguments?.getString(ARG_RESULT_TYPE)
        resultType = type?.let { ResultType.valueOf(it) }
    }

    override fun initialiseViews() {
        super.initialiseViews()
        view!!.findViewById<BarChart>(R.id.bar_chart)?.visibility = View.GONE
        averageContainer?.visibility = View.GONE
    }

    override fun render() {
        // With no data or zero entries the chart is cleared, so it shows the no-data text that
        // setupChart sets.
        if (pieData != null && (pieData?.entryCount ?: 0) > 0) {
            pieChart?.data = pieData
        } else {
            pieChart?.clear()
        }
        pieChart?.invalidate()
        pieChart?.notifyDataSetChanged()
        pieChart?.visibility = View.VISIBLE

        val direction =
            TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())

        // 0 is a left-to-right layout direction
        if (direction == 0) {
            pieChart?.legend?.direction = Legend.LegendDirection.LEFT_TO_RIGHT
            pieChart?.legend?.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        } else {
            pieChart?.legend?.direction = Legend.LegendDirection.RIGHT_TO_LEFT
            pieChart?.legend?.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        }
    }

    override fun setData() {
        // The data set label is empty because the legend takes its text from each entry's label.
        val set1 = PieDataSet(entries, "")

        val companyColor =
            context?.let {
                ContextCompat.getColor(
                    it,
                    R.color.company
                )
            } ?: Color.rgb(218, 165, 32)

        // Five shades step down by 5% each, from the full colour to 80% brightness, and are
        // applied to the slices in order.
        val first = companyColor
        val second = manipulateColor(companyColor, 0.95f)
        val third = manipulateColor(companyColor, 0.90f)
        val fourth = manipulateColor(companyColor, 0.85f)
        val fifth = manipulateColor(companyColor, 0.80f)
        set1.setColors(
            first,
            second,
            third,
            fourth,
            fifth
        )

        pieData = PieData(set1).apply {
            setValueFormatter(PercentFormatter())
        }

        // Values are not drawn on the slices, so the percentages appear only through the legend
        // labels built from the entries.
        with(pieData!!) {
            setValueTextSize(20f)
            setValueTextColor(Color.WHITE)
            setDrawValues(false)
        }
    }

    override fun setupChart() {
        pieChart?.isDrawHoleEnabled = false
        pieChart?.setTransparentCircleRadius(0f)

        pieChart?.legend?.isEnabled = true

        pieChart?.isRotationEnabled = false
        pieChart?.description?.isEnabled = true

        pieChart?.setNoDataText(getString(R.string.app_name))
        pieChart?.description = Description().apply { text = "" }

        pieChart?.setExtraTopOffset(5f)
        pieChart?.setDrawEntryLabels(false)
        pieChart?.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // The casts rely on every entry coming from formatToYoutubeQualityPercentage, which
            // always sets data to a quality name String.
            override fun onValueSelected(e: Entry, h: Highlight) {
                adapter?.highlightItems(
                    resultItemsToHighlight
                        .filter {
                            (e as PieEntry).data as String == it.youTubeResultEntity?.streamQuality
                        }
                )
                adapter?.notifyDataSetChanged()
            }

            // Passing an empty list removes all highlights when the selection is cleared.
            override fun onNothingSelected() {
                adapter?.highlightItems(arrayListOf())
                adapter?.notifyDataSetChanged()
            }
        })
    }

    override fun toggle(visible: Boolean) {
        pieChart?.isVisible = visible
    }

    companion object {
        private const val ARG_RESULT_TYPE = "arg::result::type"

        @JvmStatic
        fun create(resultType: ResultType): PieChartFragment =
            PieChartFragment().apply {
                val bundle = Bundle()
                bundle.putString(ARG_RESULT_TYPE, resultType.name)
                arguments = bundle
            }
    }
}
