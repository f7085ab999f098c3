/*
 * Shows a data-usage warning whose message is built at runtime from the current usage and the cap,
 * styled so both values stand out. The usage is coloured by whether it exceeds the cap. The caller
 * binds the numbers once the view is created and attaches or clears the two button actions
 * separately. Views are found lazily after the constructor has inflated the layout.
 */
package com.calvevik.one.core.view.alert

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calvevik.android.extensions.convertBytesToMegabytes
import com.calvevik.android.extensions.localised
import com.calvevik.one.core.R
import com.calvevik.one.core.ext.inflate
import com.calvevik.one.core.view.IAlertPanel

class DataUsageAlertView : FrameLayout, IAlertPanel {

    private val messageTextView: TextView? by lazy { findViewById(R.id.alert_message) }
    private val positiveButton: TextView? by lazy { findViewById(R.id.positive_button) }
    private val negativeButton: TextView? by lazy { findViewById(R.id.negative_button) }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(R.layout.view_data_usage_warning)
    }

    /**
     * Returns without touching the message when either value is null, so any earlier text stays on
     * screen.
     */
    fun bindDataCapAndUsage(currentUsage: Long?, dataCap: Int?) {
        if (currentUsage == null || dataCap == null) return

        // Usage arrives in bytes and is converted to megabytes, but the cap is used as given, so
        // it must already be in megabytes for the comparison below to mean anything.
        val currentUsageMb: Double = currentUsage.toDouble().convertBytesToMegabytes()
        val formattedCurrentUsage = resources.getString(R.string.throughput_value, currentUsageMb.localised(3))
        val formattedDataCap = resources.getString(R.string.throughput_value, dataCap.toDouble().localised(3))
        // Both formatted values are inserted into one message string. The colour chosen next uses
        // a strict greater-than, so 600.0 MB against a cap of 500 picks company, while exactly
        // 500.0 keeps text_title.
        val text = SpannableString(resources.getString(R.string.connection_data_usage_warning, formattedCurrentUsage, formattedDataCap))
        // Colour the usage by whether it exceeds the cap, and make both values bold
        val valueColor = ContextCompat.getColor(context, if (currentUsageMb > dataCap.toDouble()) R.color.company else R.color.text_title)
        // Span ranges come from finding each formatted value inside the finished message with
        // indexOf, which returns the first match.
        val currentUsageStart = text.indexOf(formattedCurrentUsage)
        val dataCapStart = text.indexOf(formattedDataCap)
        // Usage gets both colour and bold while the cap is only bold; the exclusive flags keep the
        // styling from spreading to text inserted at either edge.
        text.setSpan(ForegroundColorSpan(valueColor), currentUsageStart, currentUsageStart + formattedCurrentUsage.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(StyleSpan(Typeface.BOLD), currentUsageStart, currentUsageStart + formattedCurrentUsage.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(StyleSpan(Typeface.BOLD), dataCapStart, dataCapStart + formattedDataCap.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        messageTextView?.setText(text)
        // Asks for a new layout pass so the view can resize to fit a message of a different
        // length.
        messageTextView?.requestLayout()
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
