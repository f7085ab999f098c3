/*
 * Shows a checkbox labelled from the ExportCheckView_label XML attribute, with an optional count
 * line. A tap on the interceptor view checks the box and notifies the listener. While the box is
 * checked, the interceptor is neither clickable nor focusable. Unchecking makes it clickable and
 * focusable again.
 */
package com.calvevik.one.export.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import com.calvevik.one.core.ext.inflate
import com.calvevik.one.export.R

class ExportCheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val exportTypeCheckBox: CheckBox? by lazy { findViewById<CheckBox>(R.id.cb_export_type) }

    private val countTextView: TextView? by lazy { findViewById<TextView>(R.id.tv_count) }

    private val interceptor: FrameLayout? by lazy { findViewById<FrameLayout>(R.id.touch_interceptor) }

    private var label: String? = null

    var listener: Listener? = null

    init {
        inflate(R.layout.view_export_checkbox, true)

        val themedAttrs = context.theme?.obtainStyledAttributes(
                attrs,
                R.styleable.ExportCheckView,
                0, 0
        )
        // The typed array is recycled in finally, so it is released even if reading the label
        // throws.
        try {
            label = themedAttrs?.getString(R.styleable.ExportCheckView_label)
        } finally {
            themedAttrs?.recycle()
        }
        exportTypeCheckBox?.text = label

        // Setting a click listener also makes the interceptor clickable from the start.
        interceptor?.setOnClickListener(this)
        // Fires for bindCheckStatus as well, so checks made in code also switch the interceptor.
        exportTypeCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            interceptor?.isClickable = !isChecked
            interceptor?.isFocusable = !isChecked
        }

    }

    /**
     * Unlike a tap on the interceptor, this does not notify the listener.
     */
    fun bindCheckStatus(checked: Boolean) {
        exportTypeCheckBox?.isChecked = checked
    }

    /**
     * A null count hides the count text, and a non-null count shows it and sets its text.
     */
    fun bindCount(count: Int?) {
        if (count == null) {
            countTextView?.visibility = View.GONE
        } else {
            countTextView?.text = context.getString(R.string.export_result_count, count)
            countTextView?.visibility = View.VISIBLE
        }
    }

    /**
     * Null when the inflated layout has no checkbox with this id.
     */
    fun isChecked(): Boolean? = exportTypeCheckBox?.isChecked

    override fun onClick(view: View?) {
        // Only the interceptor is handled here, and clicks from any other view are ignored.
        when (view) {
            interceptor -> {
                exportTypeCheckBox?.isChecked = true
                listener?.onExportTypeSelected(this)
            }
        }
    }

    interface Listener {
        fun onExportTypeSelected(view: View)
    }
}
