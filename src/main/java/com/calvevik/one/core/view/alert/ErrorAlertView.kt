/*
 * Shows an error alert with a caller-supplied title and message and a single positive button,
 * whose action the caller attaches or clears. bind can be called again to replace both texts.
 * Views are found lazily after the constructor inflates the layout.
 */
package com.calvevik.one.core.view.alert

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.calvevik.one.core.R
import com.calvevik.one.core.ext.inflate
import com.calvevik.one.core.view.IAlertPanel

class ErrorAlertView : FrameLayout, IAlertPanel {

    private val titleTextView: TextView? by lazy { findViewById(R.id.alert_title) }
    private val messageTextView: TextView? by lazy { findViewById(R.id.alert_message) }
    private val positiveButton: TextView? by lazy { findViewById(R.id.positive_button) }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(R.layout.view_error_alert)
    }

    /**
     * A null title or message leaves that TextView empty rather than keeping its previous text.
     */
    fun bind(title: String?, message: String?) {
        titleTextView?.text = title
        messageTextView?.text = message
        messageTextView?.requestLayout()
    }

    /**
     * Each call replaces any earlier listener, so only the latest action runs.
     */
    fun setPositiveButton(action: () -> Unit) {
        positiveButton?.setOnClickListener { action() }
    }

    /**
     * Clears the listener only when one is attached; otherwise nothing changes.
     */
    fun unsetPositiveButton() {
        if (positiveButton?.hasOnClickListeners() == true) {
            positiveButton?.setOnClickListener(null)
        }
    }
}
