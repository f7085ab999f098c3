/*
 * Shows one test result row: an icon and label taken from XML attributes, a value text, and a
 * progress bar that takes the icon's place while a test runs. The constructor inflates the layout,
 * reads the attributes once and applies them. bindValue then styles each new value string, and
 * toggleProgressBar switches between the busy and idle states. View lookups are lazy, so they
 * resolve only after inflate has run in the constructor.
 */
package com.calvevik.one.core.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calvevik.one.core.R
import com.calvevik.one.core.ext.inflate

class SingleResultRowView : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Kotlin runs the property initialisers before this body, so the lazy delegates and the null
     * iconResId and label already exist when the attributes are assigned here.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs,
        defStyle
    ) {
        inflate(R.layout.view_single_result_row, true)

        val typedArray = context.theme?.obtainStyledAttributes(
            attrs,
            R.styleable.SingleResultRowView, 0, 0
        )

        // recycle in finally releases the TypedArray even if reading an attribute throws.
        try {
            // An absent icon attribute yields -1, not null; iconResId stays null only when no
            // TypedArray was obtained.
            iconResId = typedArray?.getResourceId(R.styleable.SingleResultRowView_singleTestRowIcon, -1)
            label = typedArray?.getString(R.styleable.SingleResultRowView_singleTestRowLabel)
        } finally {
            typedArray?.recycle()
        }

        iconResId?.let { iconImageView?.setImageResource(it) }
        testNameTextView?.text = label
    }

    private val iconImageView by lazy { findViewById<ImageView>(R.id.iv_test_icon) }
    private val testNameTextView by lazy { findViewById<TextView>(R.id.tv_test_name) }
    private val testValueTextView by lazy { findViewById<TextView>(R.id.tv_test_result_value) }
    private val progressBar by lazy { findViewById<ProgressBar>(R.id.test_progressbar) }

    private var iconResId: Int? = null
    private var label: String? = null

    /**
     * Finds the first unit string, in the order of the when branches, and gives it the title
     * colour at 75 percent size, while the text before it is made bold. A value containing none of
     * the units is bold throughout. The branch order decides which unit is styled when a value
     * contains more than one.
     */
    fun bindValue(value: String) {

        // Format the value, Digit should be larger and bolder than Units

        val formattedValueString = SpannableString(value)
        val fcsColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_title))
        val rcs = RelativeSizeSpan(0.75f)
        val style = StyleSpan(Typeface.BOLD)
        when {
            value.contains(context.getString(R.string.mbps_unit)) -> {
                val index = value.indexOf(context.getString(R.string.mbps_unit))
                // The colour and size spans cover exactly the unit's characters, from its first
                // index up to that index plus its length.
                formattedValueString.setSpan(
                    fcsColor,
                    index,
                    index + context.getString(R.string.mbps_unit).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                formattedValueString.setSpan(
                    rcs,
                    index,
                    index + context.getString(R.string.mbps_unit).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Bold runs from 0 to index - 1, leaving the character just before the unit plain:
                // for "12.5 X" with the unit at index 5, "12.5" is bold and the space is not.
                formattedValueString.setSpan(style, 0, index - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }

            value.contains(context.getString(R.string.millisec_unit)) -> {
                val index = value.indexOf(context.getString(R.string.millisec_unit))
                formattedValueString.setSpan(
                    fcsColor,
                    index,
                    index + context.getString(R.string.millisec_unit).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                formattedValueString.setSpan(
                    rcs,
                    index,
                    index + context.getString(R.string.millisec_unit).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                formattedValueString.setSpan(style, 0, index - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }

            value.contains(context.getString(R.string.sec_unit)) -> {
                val index = value.indexOf(context.getString(R.string.sec_unit))
                formattedValueString.setSpan(
                    fcsColor,
                    index,
                    index + context.getString(R.string.sec_unit).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                formattedValueString.setSpan(
                    rcs,
                    index,
                    index + context.getString(R.string.sec_unit).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                formattedValueString.setSpan(style, 0, index - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }

            value.contains(context.getString(R.string.percent_unit)) -> {
                val index = value.indexOf(context.getString(R.string.percent_unit))
                formattedValueString.setSpan(
                    fcsColor,
                    index,
                    index + context.getString(R.string.percent_unit).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                formattedValueString.setSpan(
                    rcs,
                    index,
                    index + context.getString(R.string.percent_unit).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                formattedValueString.setSpan(style, 0, index - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
            else -> {
                // No known unit was found, so the whole string is bold.
                formattedValueString.setSpan(style, 0, value.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }

        testValueTextView?.text = formattedValueString
    }

    /**
     * INVISIBLE rather than GONE keeps both views' space, so the row does not shift when the state
     * flips; exactly one of the two is visible at a time.
     */
    fun toggleProgressBar(visible: Boolean) {
        progressBar?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        iconImageView?.visibility = if (visible) View.INVISIBLE else View.VISIBLE
    }
}
