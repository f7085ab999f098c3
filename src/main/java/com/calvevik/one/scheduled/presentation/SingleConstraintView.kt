/*
 * Shows a checkbox row whose label comes from the SingleConstraintView_label XML attribute. A
 * click on the interaction proxy flips the checkbox and reports the view's id and new state to
 * actions. setEnabled passes the enabled state on to the label, the checkbox and the proxy, so a
 * disabled row neither toggles nor reports.
 */
package com.calvevik.one.scheduled.presentation

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import com.calvevik.one.core.ext.inflate
import com.calvevik.one.scheduled.R

class SingleConstraintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val testTypeLabel by lazy { findViewById<TextView>(R.id.cb_label) }
    private val testToggleSwitch by lazy { findViewById<CheckBox>(R.id.cb_item) }
    /**
     * The lazy lookups first run after inflate in init, so the child views exist when they are
     * first read.
     */
    private val interactionProxy by lazy { findViewById<FrameLayout>(R.id.interaction_proxy) }

    private var label: String? = null

    init {
        inflate(R.layout.view_single_checkbox_row, true)

        val array: TypedArray? =
            context.theme?.obtainStyledAttributes(attrs, R.styleable.SingleConstraintView, 0, 0)
        // The finally block recycles the TypedArray even when reading the label throws.
        try {
            label = array?.getString(R.styleable.SingleConstraintView_label)
        } finally {
            array?.recycle()
        }

        testTypeLabel?.text = label

        interactionProxy?.setOnClickListener {

            // A missing checkbox reads as unchecked, so a click would report true.
            val checked: Boolean = testToggleSwitch?.isChecked == true

            setIsChecked(!checked)

            // The listener gets this view's own id and the new value. With actions null, the row
            // still toggles but reports nothing.
            actions?.onStateChanged(id, !checked)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        testTypeLabel?.isEnabled = enabled
        testToggleSwitch?.isEnabled = enabled

        // Turning off clicks on the proxy stops both the toggle and the callback while the row is
        // disabled.
        interactionProxy?.isClickable = enabled
        interactionProxy?.isFocusable = enabled
    }

    var actions: Actions? = null

    /**
     * Changes only the checkbox and never calls actions, so setting state from code does not echo
     * back to the listener.
     */
    fun setIsChecked(enabled: Boolean) {
        testToggleSwitch?.isChecked = enabled
    }

    interface Actions {

        fun onStateChanged(id: Int, enabled: Boolean)
    }
}
