/*
 * Shows a flat list of header rows and result rows in a RecyclerView, and hands the same list to a
 * sticky-header layout manager through getAdapterData. Callers replace data wholesale and then
 * notify the adapter themselves. getItemViewType and onBindViewHolder each split rows into headers
 * and results, and onCreateViewHolder inflates the matching layout. Result rows format their date,
 * test id and scheduled flag, header rows pick an icon per Aspect, and taps on result rows go to
 * the optional listener.
 */
package com.calvevik.one.results.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvevik.one.core.ext.isNumeric
import com.calvevik.one.core.model.domain.Aspect
import com.calvevik.one.datetimeutil.toInternationalDateFormat
import com.calvevik.one.results.R
import com.calvevik.one.results.model.IListItem
import com.calvevik.one.results.model.impl.HeaderItem
import com.calvevik.one.results.model.impl.ResultItem
import java.text.NumberFormat
import java.util.Locale
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import com.brandongogetap.stickyheaders.exposed.StickyHeader

/**
 * The context is only used to look up strings, so a null context leaves the test id text and
 * header content descriptions null.
 */
class ResultAdapter(private val context: Context?) :
    RecyclerView.Adapter<ResultAdapter.BaseViewHolder>(), StickyHeaderHandler {

    /**
     * It is assigned after construction, and while it is null, taps on result rows do nothing.
     */
    var listener: Listener? = null
    /**
     * Assigning this does not refresh the view, so the owner must call notifyDataSetChanged or a
     * similar method afterwards.
     */
    var data: List<IListItem> = emptyList()

    /**
     * The sticky layout manager reads this same list to find which positions hold headers, so it
     * and the adapter stay in step only because both read data.
     */
    override fun getAdapterData() = data

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Only HeaderItem rows get HEADER_VIEW_TYPE, and onCreateViewHolder turns that type into a
     * HeaderItemViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data[position] is HeaderItem)
            HEADER_VIEW_TYPE else RESULT_VIEW_TYPE
    }

    /**
     * Binding splits rows by StickyHeader and then casts, so each StickyHeader row must be a
     * HeaderItem and every other row a ResultItem, or the casts throw ClassCastException.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (data[position] as? StickyHeader)?.also {
            (holder as HeaderItemViewHolder).bind(it as HeaderItem)
        } ?: also {
            (holder as ResultItemViewHolder).bind(data[position] as ResultItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == HEADER_VIEW_TYPE) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_header_item, parent, false)
            HeaderItemViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_result_item, parent, false)
            ResultItemViewHolder(itemView)
        }
    }

    private inner class ResultItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var dateTimeTextView: TextView? = null
        var scheduledTextView: TextView? = null
        var testIdTextView: TextView? = null

        init {
            dateTimeTextView = itemView.findViewById(R.id.tv_date_time)
            testIdTextView = itemView.findViewById(R.id.tv_test_id)
            scheduledTextView = itemView.findViewById(R.id.tv_scheduled)

            // The listener is set once per holder, so the row is looked up from adapterPosition at
            // tap time; NO_POSITION while a row is being removed makes the tap a no-op.
            itemView.setOnClickListener {
                adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                    data[position].let { item ->
                        if (item is ResultItem) {
                            listener?.onResultItemSelected(item)
                        }
                    }
                }
            }
        }

        fun bind(item: ResultItem) {
            dateTimeTextView?.text = item.dateTime.toInternationalDateFormat()
            // Grouping is off, so a numeric id of 1234567 shows as "1234567" and not "1,234,567".
            // A numeric "0042" goes through toLong and shows as "42", a non-numeric "ab12" shows
            // as "AB12", and a null id shows as "---".
            val format = NumberFormat.getNumberInstance(Locale.getDefault())
            format.isGroupingUsed = false
            val testId = item.testId?.let {
                if (it.isNumeric()) format.format(it.toLong())
                else it.uppercase(Locale.ROOT)
            } ?: "---"
            testIdTextView?.text = context?.getString(R.string.test_id, testId)
            // INVISIBLE still reserves the label's space, so rows keep the same layout whether or
            // not they are scheduled.
            scheduledTextView?.visibility = if (item.isScheduled) View.VISIBLE else View.INVISIBLE
        }
    }

    private inner class HeaderItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

        val icon: ImageView = itemView.findViewById(R.id.iv_test_icon)
        val label: TextView = itemView.findViewById(R.id.header_label)

        fun bind(item: HeaderItem) {
            // A null type skips this block, so a recycled holder keeps the icon and description it
            // showed before.
            when (item.type) {
                Aspect.ALL -> {
                    icon.contentDescription = context?.getString(com.calvevik.one.core.R.string.all)
                    icon.setImageResource(R.drawable.ic_calendar)
                }
                Aspect.WIFI -> {
                    icon.contentDescription = context?.getString(com.calvevik.one.core.R.string.wifi)
                    icon.setImageResource(R.drawable.ic_wifi_network)
                }
                Aspect.MOBILE -> {
                    icon.contentDescription = context?.getString(com.calvevik.one.core.R.string.mobile)
                    icon.setImageResource(R.drawable.ic_mobile_network)
                }
                Aspect.ETHERNET -> {
                    icon.contentDescription = context?.getString(com.calvevik.one.core.R.string.ethernet)
                    icon.setImageResource(R.drawable.ic_ethernet_network)
                }
                null -> {}
            }
            label.text = item.label
        }
    }

    /**
     * The holder is inner, so subclasses can reach the adapter's data, listener and context.
     */
    open inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface Listener {
        fun onResultItemSelected(item: ResultItem)
    }

    private companion object {
        const val HEADER_VIEW_TYPE = 0
        const val RESULT_VIEW_TYPE = 1
    }
}
