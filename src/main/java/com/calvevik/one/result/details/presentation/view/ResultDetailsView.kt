/*
 * A custom FrameLayout that inflates its own layout when constructed and then shows an ISP name, a
 * server name and a formatted date/time passed to bind.
 */
package com.calvevik.one.result.details.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.calvevik.one.core.ext.inflate
import com.calvevik.one.datetimeutil.toInternationalDateFormat
import com.calvevik.one.result.details.R

class ResultDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These lookups are lazy, so they run on first use in bind, after init has inflated the layout
     * that holds these ids.
     */
    private val ispTextView by lazy { findViewById<TextView>(R.id.tv_isp_name) }
    private val serverTextView by lazy { findViewById<TextView>(R.id.tv_server_name) }
    private val dateTimeTextView by lazy { findViewById<TextView>(R.id.tv_date_time) }

    init {
        inflate(R.layout.view_result_details, true)
    }

    fun bind(isp: String?, server: String?, dateTime: String?) {
        // A null or empty ISP shows the not-applicable string, while a null server or date clears
        // its TextView.
        ispTextView.text = if (isp.isNullOrEmpty()) context.getString(R.string.not_applicable) else isp
        serverTextView.text = server
        dateTimeTextView.text = dateTime?.toInternationalDateFormat()
    }

}
