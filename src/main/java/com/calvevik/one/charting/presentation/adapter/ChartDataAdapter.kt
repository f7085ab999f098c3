/*
 * Backs the list under a chart: setData supplies the rows, highlightItems the selected subset, and
 * each ViewHolder formats one result through valueOf and the page's unit. Neither setter notifies
 * the RecyclerView, so changes show only after the caller requests a redraw.
 */
package com.calvevik.one.charting.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvevik.one.charting.R
import com.calvevik.one.charting.model.ResultType
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import com.calvevik.one.datetimeutil.toInternationalDateFormat

/**
 * The results behind a chart page, newest first as given, each with its date and its value of the
 * page's measure; rows of a selected bar or slice are highlighted.
 */
class ChartDataAdapter(
    private val context: Context?,
    private val resultType: ResultType?,
) : RecyclerView.Adapter<ChartDataAdapter.ViewHolder>() {

    var listener: Listener? = null
    private var data: List<ResultEntity> = emptyList()
    /**
     * Matched through contains, that is by equals; an empty list means nothing is selected, and
     * every row then shows at full opacity.
     */
    private var highlighted: List<ResultEntity> = emptyList()

    fun setData(input: List<ResultEntity>?) {
        // A null list clears the adapter to zero rows.
        data = input ?: emptyList()
    }

    fun highlightItems(items: List<ResultEntity>) {
        highlighted = items
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_result_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(data[position])

    /** The value shown for [item], in the unit of the page's measure. */
    fun valueOf(item: ResultEntity): String? = when (resultType) {
        // Each measure reads its own part of the result; when that part is missing the value is
        // null and the row shows only the unit.
        ResultType.DOWNLOAD -> item.downloadResultEntity?.getFormattedThroughput(3)
        ResultType.UPLOAD -> item.uploadResultEntity?.getFormattedThroughput(3)
        ResultType.LATENCY -> item.latencyResultEntity?.getFormattedLatency(3)
        ResultType.JITTER -> item.latencyResultEntity?.getFormattedJitter(3)
        ResultType.PACKET_LOSS -> item.latencyResultEntity?.getFormattedPacketLoss(3)
        ResultType.BROWSING -> item.webGetResultEntity?.getFormattedTimeToPageLoad(3)
        ResultType.STREAMING -> item.youTubeResultEntity?.streamQuality
        null -> null
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val dateTime: TextView? = itemView.findViewById(R.id.tv_date_time)
        private val value: TextView? = itemView.findViewById(R.id.tv_test_id)
        private val scheduled: TextView? = itemView.findViewById(R.id.tv_scheduled)

        init {
            itemView.setOnClickListener {
                // A tap while the holder has no adapter position (NO_POSITION, -1) is ignored
                // instead of indexing data with it.
                adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener?.onResultItemSelected(data[it]) }
            }
        }

        fun bind(item: ResultEntity) {
            dateTime?.text = item.localDatetime.toInternationalDateFormat()
            // Value and unit are joined with a space, skipping whichever is null: both give
            // "<value> <unit>", no value gives the unit alone, and with no resultType the text is
            // empty.
            value?.text = listOfNotNull(valueOf(item), resultType?.let { context?.getString(it.unitResId) })
                .joinToString(" ")
            // INVISIBLE rather than GONE keeps the row's layout the same either way; a null flag
            // counts as not scheduled.
            scheduled?.visibility = if (item.isScheduled == true) View.VISIBLE else View.INVISIBLE
            // Unselected rows are dimmed to 40% opacity only while some items are highlighted.
            itemView.alpha = if (highlighted.isEmpty() || highlighted.contains(item)) 1f else 0.4f
        }
    }

    interface Listener {
        fun onResultItemSelected(item: ResultEntity)
    }
}
