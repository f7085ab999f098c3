/*
 * Shows a labelled row holding a data amount: the label is read once from the XML label attribute,
 * and bind fills in the value through a formatted string resource.
 */
package com.calvevik.one.datacap.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.calvevik.one.core.ext.inflate
import com.calvevik.one.datacap.R

class DataUsageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val labelTextView by lazy<TextView?> { findViewById(R.id.tv_network_type) }
    private val valueTextView by lazy<TextView?> { findViewById(R.id.tv_details) }

    private var label: String? = null

    init {
        inflate(R.layout.view_data_usage, true)
        // The typed array is recycled in finally, so it is released even if reading throws; a
        // missing attribute leaves the label null.
        val array = context.theme?.obtainStyledAttributes(
            attrs,
            R.styleable.DataUsageView,
            0,
            0
        )
        try {
            label = array?.getString(R.styleable.DataUsageView_label)
        } finally {
            array?.recycle()
        }
        labelTextView?.text = label
    }

    fun bind(value: String) {
        valueTextView?.text = resources.getString(R.string.cap_with_unit, value)
    }

    /**
     * Pass the enabled state on to both text views so their look follows the row.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        labelTextView?.isEnabled = enabled
        valueTextView?.isEnabled = enabled
    }
}
