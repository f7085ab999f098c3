/*
 * Builds the chart tabs once, at construction: the enabled measures fix the list of ResultTypes,
 * each gets one fragment, and both lists stay unchanged for the adapter's life. Period changes are
 * pushed to all fragments.
 */
package com.calvevik.one.charting.presentation.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.calvevik.one.charting.model.ResultType
import com.calvevik.one.charting.presentation.fragment.BarChartFragment
import com.calvevik.one.charting.presentation.fragment.BaseChartFragment
import com.calvevik.one.charting.presentation.fragment.PieChartFragment
import com.calvevik.one.core.model.domain.Period
import com.calvevik.one.core.model.domain.configuration.RemoteScheduleConfiguration

/**
 * One chart page per measure the test schedule enables: bars for every measure, a pie of video
 * qualities for streaming.
 */
class ChartPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    configuration: RemoteScheduleConfiguration?,
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * A null configuration or schedule enables nothing, leaving zero pages. The latency test feeds
     * three pages, so enabling only it gives 3 pages: latency, jitter, packet loss.
     */
    private val types: List<ResultType> = configuration?.schedule.let { schedule ->
        listOfNotNull(
            ResultType.DOWNLOAD.takeIf { schedule?.downloadConfiguration?.enabled == true },
            ResultType.UPLOAD.takeIf { schedule?.uploadConfiguration?.enabled == true },
            ResultType.LATENCY.takeIf { schedule?.latencyConfiguration?.enabled == true },
            ResultType.JITTER.takeIf { schedule?.latencyConfiguration?.enabled == true },
            ResultType.PACKET_LOSS.takeIf { schedule?.latencyConfiguration?.enabled == true },
            ResultType.BROWSING.takeIf { schedule?.webGetConfiguration?.enabled == true },
            ResultType.STREAMING.takeIf { schedule?.youTubeConfiguration?.enabled == true },
        )
    }

    /**
     * Built in the same order as types, so one position indexes both lists alike.
     */
    private val fragments: List<BaseChartFragment> = types.map {
        if (it == ResultType.STREAMING) PieChartFragment.create(it) else BarChartFragment.create(it)
    }

    override fun getCount(): Int = fragments.size

    /**
     * Returns the same prebuilt instance each time rather than a new fragment.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * getOrNull gives a null title for an out-of-range position instead of throwing.
     */
    override fun getPageTitle(position: Int): CharSequence? =
        types.getOrNull(position)?.let { context.getString(it.titleResId) }

    /** The measures have no icons of their own; the tabs show their titles. */
    fun getIcon(position: Int): Drawable? = null

    fun onPeriodChanged(period: Period) {
        // Every fragment gets the new period, not only the one on screen.
        fragments.forEach { it.period = period }
    }
}
