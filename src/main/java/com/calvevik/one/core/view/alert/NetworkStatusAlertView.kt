/*
 * Shows a network-status alert with a caller-supplied title and message and two buttons whose
 * actions are attached or cleared independently. The constructors inflate the layout once. After
 * that, the lazily found views let bind and the button methods be called in any order.
 */
package com.calvevik.one.core.view.alert

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.calvevik.one.core.R
import com.calvevik.one.core.ext.inflate
import com.calvevik.one.core.view.IAlertPanel

class NetworkStatusAlertView : FrameLayout, IAlertPanel {

    private val titleTextView: TextView? by lazy { findViewById(R.id.alert_title) }
    private val messageTextView: TextView? by lazy { findViewById(R.id.alert_message) }
    private val positiveButton: TextView? by lazy { findViewById(R.id.positive_button) }
    private val negativeButton: TextView? by lazy { findViewById(R.id.negative_button) }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(R.layout.view_network_status)
    }

    /**
     * Null values leave the matching TextView empty. The layout request lets the view resize to
     * fit a longer or shorter message.
     */
    fun bind(title: String?, message: String?) {
        titleTextView?.text = title
        messageTextView?.text = message
        messageTextView?.requestLayout()
    }

    /**
     * Replaces any earlier listener on the button, so repeated calls do not stack actions.
     */
    fun setNegativeButton(action: () -> Unit) {
        negativeButton?.setOnClickListener { action() }
    }

    fun setPositiveButton(action: () -> Unit) {
        positiveButton?.setOnClickListener { action() }
    }

    /**
     * The check skips the reset when no listener is set, and a missing button makes the whole call
     * do nothing.
     */
    fun unsetNegativeButton() {
        if (negativeButton?.hasOnClickListeners() == true) {
            negativeButton?.setOnClickListener(null)
        }
    }

    fun unsetPositiveButton() {
        if (positiveButton?.hasOnClickListeners() == true) {
            positiveButton?.setOnClickListener(null)
        }
    }
}
