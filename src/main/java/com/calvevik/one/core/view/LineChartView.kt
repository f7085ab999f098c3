/*
 * Plots a time series of one network-test metric as a single smoothed line on an MPAndroidChart
 * LineChart, with a dashed average line on the left axis. The constructor inflates the layout and
 * then styles the chart and its three axes once. After that, bindData is the only entry point; it
 * may be called repeatedly, and each call replaces the previous points and average line. Data
 * points become Entries whose x is epoch seconds and whose y is scaled per metric, and the two
 * inner formatters turn those axis floats back into a short date and a localised number.
 */
package com.calvevik.one.core.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.calvevik.android.extensions.convertBytesToMegabits
import com.calvevik.android.extensions.localised
import com.calvevik.one.core.R
import com.calvevik.one.core.base.BaseApplication
import com.calvevik.one.core.ext.inflate
import com.calvevik.one.core.model.dto.dashboard.HistoricalResultMetric
import com.calvevik.one.core.model.dto.dashboard.MetricDataPoint
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.util.Locale

class LineChartView : LinearLayout {

    private val tag = LineChartView::class.java.simpleName

    /**
     * Resolved on first use, which happens in the constructor after inflate has added
     * R.id.data_chart; touching it before inflate would find no view.
     */
    private val chart: LineChart by lazy { findViewById<LineChart>(R.id.data_chart) }

    /**
     * Last metric passed to bindData; it is stored even when the data is null or empty.
     */
    private var currentDashboardMetric: HistoricalResultMetric? = null

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The three-argument constructor does all setup and the other two delegate to it. Each axis
     * initialiser casts applicationContext to BaseApplication for its font, so the view can only
     * be built inside that application.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs,
        defStyle
    ) {
        inflate(R.layout.view_line_chart, true)

        // Without a context the no-data text colour stays at the library default; the no-data text
        // is set to empty below anyway.
        if (context != null) {
            chart.setNoDataTextColor(ContextCompat.getColor(context, R.color.company))
        }

        chart.description.isEnabled = false

        // Zooming, pinching and scaling are all off, so the chart always shows the full range of
        // the bound points.
        chart.setDoubleTapToZoomEnabled(false)
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.setDrawGridBackground(false)

        chart.legend.isEnabled = false

        chart.setNoDataText("")

        initialiseBottomAxis()
        initialiseLeftAxis()
        initialiseRightAxis()
    }

    private fun initialiseBottomAxis() {
        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(true)
        xAxis.axisLineColor = Color.argb(255, 51, 80, 98)
        xAxis.gridColor = Color.argb(55, 51, 80, 98)
        // A forced count places exactly 4 labels evenly between the axis minimum and maximum
        // rather than on rounded values; bindData overrides this count on each call.
        xAxis.setLabelCount(4, true)
        xAxis.textColor = ContextCompat.getColor(context, R.color.text_content)
        xAxis.textSize = 9.0f
        xAxis.typeface = (context.applicationContext as BaseApplication).font.bold

        // x values are epoch seconds; see DateAxisValueFormatter.
        xAxis.valueFormatter = DateAxisValueFormatter()
    }

    private fun initialiseLeftAxis() {
        val yAxis: YAxis = chart.axisLeft
        yAxis.axisLineColor = Color.argb(255, 51, 80, 98)
        // Up to 5 labels and not forced, so the library may choose fewer, rounded steps.
        yAxis.setLabelCount(5, false)
        yAxis.setDrawGridLines(true)
        yAxis.typeface = (context.applicationContext as BaseApplication).font.bold
        yAxis.textSize = 9.0f
        yAxis.textColor = ContextCompat.getColor(context, R.color.text_content)
        yAxis.gridColor = ContextCompat.getColor(context, R.color.background)
        yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        // spaceTop and spaceBottom add 5 percent of the value range above and below the data, so
        // points at the extremes do not sit on the chart edges.
        yAxis.spaceTop = 5.0f
        yAxis.spaceBottom = 5.0f
        // Limit lines are drawn over the line and its circles.
        yAxis.setDrawLimitLinesBehindData(false)

        yAxis.valueFormatter = DecimalAxisValueFormatter()
    }

    /**
     * Builds the average marker: a dashed line with 10-unit dashes, 10-unit gaps and no phase
     * offset, labelled at its top-left with the average string upper-cased in the default locale.
     */
    private fun initialiseLimitLine(value: Float): LimitLine {
        val limitLine = LimitLine(value)
        limitLine.lineColor = ContextCompat.getColor(context, R.color.text_content)
        limitLine.enableDashedLine(10.0f, 10.0f, 0.0f)
        limitLine.label =
            resources.getString(R.string.average).uppercase(Locale.getDefault())
        limitLine.labelPosition = LimitLine.LimitLabelPosition.LEFT_TOP
        limitLine.textColor = ContextCompat.getColor(context, R.color.text_content)
        limitLine.textSize = 6.0f
        limitLine.typeface = (context.applicationContext as BaseApplication).font.bold
        return limitLine
    }

    /**
     * Only the axis line is drawn on the right; its labels and grid are off.
     */
    private fun initialiseRightAxis() {
        val yAxis: YAxis = chart.axisRight
        yAxis.axisLineColor = Color.argb(255, 51, 80, 98)
        yAxis.setDrawGridLines(false)
        yAxis.spaceTop = 5.0f
        yAxis.spaceBottom = 5.0f
        yAxis.setDrawLabels(false)
    }

    /**
     * Replaces the chart contents with data for metric. Null or empty data leaves a blank chart,
     * because the no-data text is empty. segments sets the x label count, defaulting to 4 when
     * null. average is scaled like the points, and a null average draws the line at 0.
     */
    fun bindData(
        metric: HistoricalResultMetric?,
        data: List<MetricDataPoint>?,
        average: Double?,
        segments: Int?
    ) {
        currentDashboardMetric = metric

        data.let {
            if (it == null || it.isEmpty()) {
                chart.clear()
                chart.axisLeft.limitLines.clear()
            } else {

                // Clearing the old values and average line first stops a rebind from stacking a
                // second limit line on top of the first.
                if (!chart.isEmpty) {
                    chart.clearValues()
                    chart.axisLeft.limitLines.clear()
                }

                val values: ArrayList<Entry> = ArrayList()
                // Lets the left axis minimum be recomputed from the new values instead of keeping
                // an earlier fixed one.
                chart.axisLeft.resetAxisMinimum()

                // x becomes epoch seconds as a Float, so 1,700,000,000,000 ms becomes 1.7e9. Each
                // Entry keeps the original MetricDataPoint as its data object.
                it.forEach { item ->

                    val millis = DateTime(item.date).toDate().time
                    // Any metric not listed, including null, yields a point at (0, 0) with no data
                    // object.
                    val entry = when (metric) {
                        HistoricalResultMetric.DOWNLOAD_SPEED -> Entry(
                            (millis / 1000.0).toFloat(),
                            item.value.convertBytesToMegabits().toFloat(),
                            item
                        )
                        HistoricalResultMetric.UPLOAD_SPEED -> Entry(
                            (millis / 1000.0).toFloat(),
                            item.value.convertBytesToMegabits().toFloat(),
                            item
                        )
                        // Latency values are divided by 1000, so 25000 plots as 25.0.
                        HistoricalResultMetric.LATENCY -> Entry(
                            (millis / 1000.0).toFloat(),
                            (item.value / 1000.0).toFloat(),
                            item
                        )
                        HistoricalResultMetric.JITTER -> Entry(
                            (millis / 1000.0).toFloat(),
                            item.value.toFloat(),
                            item
                        )
                        HistoricalResultMetric.PACKET_LOSS -> Entry(
                            (millis / 1000.0).toFloat(),
                            item.value.toFloat(),
                            item
                        )
                        // Web browsing values are divided by 1,000,000, so 2,500,000 plots as 2.5.
                        HistoricalResultMetric.WEB_BROWSING -> Entry(
                            (millis / 1000.0).toFloat(),
                            (item.value / 1000000.0).toFloat(),
                            item
                        )
                        else -> Entry(0.0f, 0.0f)
                    }
                    values.add(entry)
                }

                val set = LineDataSet(values, "").apply {
                    color = R.color.company
                    axisDependency = YAxis.AxisDependency.LEFT
                    color = ContextCompat.getColor(context, R.color.company)
                    lineWidth = 1.0f
                    setDrawCircles(true)
                    setDrawValues(false)
                    setDrawCircleHole(true)
                    setCircleColor(ContextCompat.getColor(context, R.color.background))
                    setCircleHoleColor(ContextCompat.getColor(context, R.color.company))
                    circleRadius = 3.0f
                    circleHoleRadius = 2.25f
                    setDrawFilled(false)
                    // HORIZONTAL_BEZIER smooths the line between points. Values and the filled
                    // area are not drawn, and each point is a background-coloured circle with a
                    // hole in the company colour.
                    mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                }

                val dataSets = ArrayList<ILineDataSet>()
                dataSets.add(set)

                val lineData = LineData(dataSets).apply {
                    setValueTextSize(10f)
                    setValueTextColor(ContextCompat.getColor(context, R.color.company))
                    isHighlightEnabled = false
                }

                // The count is forced, so segments 6 gives six evenly spaced date labels.
                chart.xAxis.setLabelCount(segments ?: 4, true)
                chart.data = lineData
                chart.invalidate()

                // Jitter gets no average line
                when (metric) {
                    // Each average is scaled by the same rule as its metric's points, so the
                    // dashed line sits on the plotted scale; a null average puts it at 0.
                    HistoricalResultMetric.DOWNLOAD_SPEED -> chart.axisLeft.limitLines.add(
                        initialiseLimitLine(
                            average?.let { it.convertBytesToMegabits().toFloat() } ?: 0f
                        )
                    )
                    HistoricalResultMetric.UPLOAD_SPEED -> chart.axisLeft.limitLines.add(
                        initialiseLimitLine(
                            average?.let { it.convertBytesToMegabits().toFloat() } ?: 0f
                        )
                    )
                    HistoricalResultMetric.LATENCY -> chart.axisLeft.limitLines.add(
                        initialiseLimitLine(
                            average?.let { (average / 1000.0).toFloat() } ?: 0f
                        )
                    )
                    HistoricalResultMetric.PACKET_LOSS -> chart.axisLeft.limitLines.add(
                        initialiseLimitLine(
                            average?.toFloat() ?: 0f
                        )
                    )
                    HistoricalResultMetric.WEB_BROWSING -> chart.axisLeft.limitLines.add(
                        initialiseLimitLine(
                            average?.let { (average / 1000000.0).toFloat() } ?: 0f
                        )
                    )
                    else -> Unit
                }
            }
        }
    }


    /**
     * Formats left-axis values through the localised extension with an argument of 3.
     */
    private inner class DecimalAxisValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return value.toDouble().localised(3)
        }
    }

    /**
     * Reverses the x conversion: seconds times 1000 gives the millis for a Joda DateTime, which is
     * printed in the default locale's short date style.
     */
    private inner class DateAxisValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return DateTime(value.toLong() * 1000L).toString(DateTimeFormat.shortDate())
        }
    }
}
