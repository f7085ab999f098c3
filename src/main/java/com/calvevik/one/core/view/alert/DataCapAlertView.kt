/*
 * Shows a fixed data-cap warning, taking its message from the layout since nothing is bound at
 * runtime, and lets a caller attach or clear click actions on its two buttons. All three
 * constructors end in the three-argument one, so the layout inflates once whichever is used.
 */
package com.calvevik.one.core.view.alert

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.calvevik.one.core.R
import com.calvevik.one.core.ext.inflate
import com.calvevik.one.core.view.IAlertPanel

class DataCapAlertView : FrameLayout, IAlertPanel {

    /**
     * Resolved on first use and then cached; if the layout lacks this id it stays null and the
     * button methods quietly do nothing.
     */
    private val positiveButton: TextView? by lazy { findViewById(R.id.positive_button) }
    private val negativeButton: TextView? by lazy { findViewById(R.id.negative_button) }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(R.layout.view_data_cap_warning)
    }

    fun setNegativeButton(action: () -> Unit) {
        negativeButton?.setOnClickListener { action() }
    }

    fun setPositiveButton(action: () -> Unit) {
        positiveButton?.setOnClickListener { action() }
    }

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
