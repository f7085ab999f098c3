/*
 * Lays out a single test row whose icon and label come from the XML attributes testRowIcon and
 * testRowLabel. Clicking the interaction proxy flips the switch state, applies it through
 * toggleState and reports it to the Actions listener with this view's id. toggleState sets the
 * switch, sets the label and icon to full or half opacity, then tints the icon from the switch
 * state. init never calls toggleState, so the first look comes from the layout itself.
 */
package com.calvevik.one.configuration.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.calvevik.one.configuration.R
import com.calvevik.one.core.ext.inflate

class SingleTestRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lookups are lazy and run after init has inflated view_single_test_row, reusing the latency
     * view ids; a missing id gives null.
     */
    private val iconImageView: ImageView? by lazy { findViewById<ImageView?>(R.id.iv_latency_icon) }

    private val testTypeLabel: TextView? by lazy { findViewById<TextView?>(R.id.tv_latency_label) }

    private val testToggleSwitch: SwitchCompat? by lazy { findViewById<SwitchCompat?>(R.id.sc_latency_toggle) }

    private val interactionProxy: FrameLayout? by lazy { findViewById<FrameLayout?>(R.id.interaction_proxy) }

    private var iconResId: Int? = null
    private var label: String? = null

    var actions: Actions? = null

    init {
        inflate(R.layout.view_single_test_row, true)

        // Set custom attributes
        context.theme?.obtainStyledAttributes(attrs, R.styleable.SingleTestRow, 0, 0)?.run {
            try {
                // When testRowIcon is absent, getResourceId returns the -1 fallback, so iconResId
                // is then -1 rather than null.
                iconResId = getResourceId(R.styleable.SingleTestRow_testRowIcon, -1)
                label = getString(R.styleable.SingleTestRow_testRowLabel)
            } finally {
                recycle()
            }
        }

        // Apply custom attributes to the views
        iconResId?.let { iconImageView?.setImageResource(it) }
        testTypeLabel?.text = label

        interactionProxy?.setOnClickListener {
            // A null switch counts as unchecked, so the click then enables the row.
            val newState = !(testToggleSwitch?.isChecked ?: false)
            toggleState(newState)
            actions?.onTestStateChanged(this.id, newState)
        }
    }

    fun toggleState(enabled: Boolean) {
        testToggleSwitch?.isChecked = enabled
        testTypeLabel?.alpha = if (enabled) 1f else 0.5f
        iconImageView?.alpha = if (enabled) 1f else 0.5f

        tintIcon()
    }

    private fun tintIcon() {
        val drawable = iconImageView?.drawable
        // Without a drawable there is nothing to tint.
        if (drawable == null) return
        DrawableCompat.setTint(drawable, iconColor)
    }

    private val iconColor: Int
        get() {
            // Pick the color from the switch state
            val colorId = when (testToggleSwitch?.isChecked) {
                true -> R.color.icon_highlight
                else -> R.color.icon_default
            }
            return ContextCompat.getColor(context, colorId)
        }

    interface Actions {
        fun onTestStateChanged(id: Int, enabled: Boolean)
    }

}
