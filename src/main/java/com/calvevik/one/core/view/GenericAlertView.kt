/*
 * Builds a three-button alert from its own layout, reading the title, message, button labels and
 * two visibility flags from XML attributes once, during construction. The init block copies those
 * values into the child views. Each button click goes to whatever listener is set when the click
 * happens, so the listener may be assigned after the view is built. bind only replaces the message
 * text afterwards.
 */
package com.calvevik.one.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.calvevik.one.core.R
import com.calvevik.one.core.ext.inflate

class GenericAlertView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    interface Listener {
        fun onPositiveButtonClicked()
        fun onNeutralButtonClicked()
        fun onNegativeButtonClicked()
    }

    /**
     * These are looked up lazily, so they are found only when first read, which happens after init
     * has called inflate.
     */
    private val alertTitle by lazy { findViewById<TextView?>(R.id.alert_title) }
    private val alertMessage by lazy { findViewById<TextView?>(R.id.alert_message) }
    private val negativeButton by lazy { findViewById<TextView?>(R.id.negative_button) }
    private val neutralButton by lazy { findViewById<TextView?>(R.id.neutral_button) }
    private val positiveButton by lazy { findViewById<TextView?>(R.id.positive_button) }

    private var title: String? = null
    private var message: String? = null
    private var positiveButtonLabel: String? = null
    private var neutralButtonLabel: String? = null
    private var negativeButtonLabel: String? = null
    private var useNegativeButton: Boolean? = null
    private var useNeutralButton: Boolean? = null
    var listener: Listener? = null

    fun bind(message: String) {
        alertMessage?.text = message
    }

    init {
        inflate(R.layout.view_generic_alert, true)

        // If the theme is null, no attributes are read and both use flags stay null, which hides
        // the negative and neutral buttons despite their true default.
        val typedArray = context.theme?.obtainStyledAttributes(attrs, R.styleable.GenericAlertView, 0, 0)
        typedArray?.let {
            try {
                title = it.getString(R.styleable.GenericAlertView_alertTitle)
                message = it.getString(R.styleable.GenericAlertView_alertMessage)
                positiveButtonLabel = it.getString(R.styleable.GenericAlertView_positiveButtonLabel)
                neutralButtonLabel = it.getString(R.styleable.GenericAlertView_neutralButtonLabel)
                negativeButtonLabel = it.getString(R.styleable.GenericAlertView_negativeButtonLabel)
                useNegativeButton = it.getBoolean(R.styleable.GenericAlertView_useNegativeButton, true)
                useNeutralButton = it.getBoolean(R.styleable.GenericAlertView_useNeutralButton, true)
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                it.recycle()
            }
        }

        alertTitle?.text = title
        alertMessage?.text = message
        negativeButton?.visibility = if (useNegativeButton == true) { View.VISIBLE } else { View.GONE }
        negativeButton?.text = negativeButtonLabel
        negativeButton?.setOnClickListener { listener?.onNegativeButtonClicked() }
        neutralButton?.visibility = if (useNeutralButton == true) { View.VISIBLE } else { View.GONE }
        neutralButton?.text = neutralButtonLabel
        neutralButton?.setOnClickListener { listener?.onNeutralButtonClicked() }
        // The positive button's visibility is never changed here, so it keeps whatever the layout
        // gives it.
        positiveButton?.text = positiveButtonLabel
        positiveButton?.setOnClickListener { listener?.onPositiveButtonClicked() }
    }
}
