/*
 * Lays out one row with latency, jitter and packet-loss parts and switches them on or off
 * together. Clicking the interaction proxy flips the state read from the latency switch, applies
 * it through toggleState and reports it to the Actions listener with this view's id. toggleState
 * sets all three switches, dims disabled labels and icons to half opacity, then re-tints the
 * icons. The icon color depends on the latency switch, so tinting has to run after the switches
 * are set.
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

class PerformanceTestRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each lookup is lazy, so findViewById runs on first access, after init has inflated the
     * layout; a missing id gives null, and the null-safe calls below then skip that view.
     */
    private val latencyImageView: ImageView? by lazy { findViewById<ImageView?>(R.id.iv_latency_icon) }

    private val jitterImageView: ImageView? by lazy { findViewById<ImageView?>(R.id.iv_jitter_icon) }

    private val packetLossImageView: ImageView? by lazy { findViewById<ImageView?>(R.id.iv_packet_loss_icon) }

    private val latencyLabel: TextView? by lazy { findViewById<TextView?>(R.id.tv_latency_label) }

    private val jitterLabel: TextView? by lazy { findViewById<TextView?>(R.id.tv_jitter_label) }

    private val packetLossLabel: TextView? by lazy { findViewById<TextView?>(R.id.tv_packet_loss_label) }

    private val latencyToggleSwitch: SwitchCompat? by lazy { findViewById<SwitchCompat?>(R.id.sc_latency_toggle) }

    private val jitterToggleSwitch: SwitchCompat? by lazy { findViewById<SwitchCompat?>(R.id.sc_jitter_toggle) }

    private val packetLossToggleSwitch: SwitchCompat? by lazy { findViewById<SwitchCompat?>(R.id.sc_packet_loss_toggle) }

    /**
     * Declared above init because init reads it; a lazy delegate declared below init would not yet
     * exist when init runs.
     */
    private val interactionProxy: FrameLayout? by lazy { findViewById<FrameLayout?>(R.id.interaction_proxy) }

    var actions: Actions? = null

    init {
        inflate(R.layout.view_performance_test_row, true)
        interactionProxy?.setOnClickListener {
            // The latency switch alone decides the new state for all three parts: if it is
            // checked, newState is false and the whole row is dimmed; a null switch counts as
            // unchecked, so the click enables.
            val newState = !(latencyToggleSwitch?.isChecked ?: false)
            toggleState(newState)
            actions?.onTestStateChanged(this.id, newState)
        }
    }

    fun toggleState(enabled: Boolean) {
        latencyToggleSwitch?.isChecked = enabled
        jitterToggleSwitch?.isChecked = enabled
        packetLossToggleSwitch?.isChecked = enabled

        latencyLabel?.alpha = if (enabled) 1f else 0.5f
        jitterLabel?.alpha = if (enabled) 1f else 0.5f
        packetLossLabel?.alpha = if (enabled) 1f else 0.5f

        latencyImageView?.alpha = if (enabled) 1f else 0.5f
        jitterImageView?.alpha = if (enabled) 1f else 0.5f
        packetLossImageView?.alpha = if (enabled) 1f else 0.5f

        // Called last because iconColor reads the switch state just set above.
        tintIcons()
    }

    private fun tintIcons() {
        val latencyDrawable = latencyImageView?.drawable
        val jitterDrawable = jitterImageView?.drawable
        val packetLossDrawable = packetLossImageView?.drawable
        // If any one of the three drawables is missing, none of them is tinted.
        if (latencyDrawable == null || jitterDrawable == null || packetLossDrawable == null) return

        DrawableCompat.setTint(latencyDrawable, iconColor)
        DrawableCompat.setTint(jitterDrawable, iconColor)
        DrawableCompat.setTint(packetLossDrawable, iconColor)
    }

    private val iconColor: Int
        get() {
            // A null switch falls to the else branch and gives the default color.
            val colorId = when (latencyToggleSwitch?.isChecked) {
                true -> R.color.icon_highlight
                else -> R.color.icon_default
            }

            return ContextCompat.getColor(context, colorId)
        }

    interface Actions {
        fun onTestStateChanged(id: Int, enabled: Boolean)
    }

}
