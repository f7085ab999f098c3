/*
 * Shows a reset day as a plain number formatted for the default locale.
 */
package com.calvevik.one.datacap.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.calvevik.one.core.ext.inflate
import com.calvevik.one.core.model.domain.ResetDay
import com.calvevik.one.datacap.R
import java.text.NumberFormat
import java.util.Locale

class ResetDayItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val resetDayLabel by lazy<TextView?> { findViewById(R.id.reset_day_label) }

    init {
        inflate(R.layout.view_reset_day_item, true)
    }

    fun bind(resetDay: ResetDay) {
        // A new formatter on each bind picks up the current default locale; with grouping off,
        // 1234 formats as "1234" with no separator, and 15 as "15".
        val formatter = NumberFormat.getNumberInstance(Locale.getDefault())
        formatter.isGroupingUsed = false
        resetDayLabel?.text = formatter.format(resetDay.day)
    }
}
