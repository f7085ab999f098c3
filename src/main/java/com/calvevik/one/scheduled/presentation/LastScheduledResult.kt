/*
 * A compound view that inflates its own layout and shows the date and server id of one stored
 * result. When the result or its server id is missing, the id line shows "---".
 */
package com.calvevik.one.scheduled.presentation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.calvevik.one.core.ext.inflate
import com.calvevik.one.core.ext.isNumeric
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import com.calvevik.one.datetimeutil.toInternationalDateFormat
import com.calvevik.one.scheduled.R
import java.text.NumberFormat
import java.util.Locale

class LastScheduledResult @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The lazy lookups run after init has inflated the layout into this view, so they find its
     * children.
     */
    private val dateTimeTextView: TextView? by lazy { findViewById(R.id.tv_date_time) }
    private val testIdTextView: TextView? by lazy { findViewById(R.id.tv_test_id) }

    init {
        inflate(R.layout.view_last_scheduled_result, true)
    }

    fun bind(item: ResultEntity?) {
        dateTimeTextView?.text = item?.localDatetime.toInternationalDateFormat()
        val usLocalized = NumberFormat.getNumberInstance(Locale.getDefault())
        usLocalized
            .also {
                // Grouping is off so a numeric id such as 1234567 is shown without separators, not
                // as 1,234,567.
                it.isGroupingUsed = false
            }
        // Numeric ids are formatted with the default locale's number format. Other ids are
        // upper-cased with the root locale, so the text does not depend on the device language.
        val testId = item?.serverId?.let {
            if (it.isNumeric()) {
                usLocalized.format(it.toLong())
            } else {
                it.uppercase(Locale.ROOT).toString()
            }
        } ?: "---"
        testIdTextView?.text = context?.getString(R.string.test_id, testId)
    }

}
