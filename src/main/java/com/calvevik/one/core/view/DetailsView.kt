/*
 * Inflates its own layout and shows one text value in it; bind writes the given string, or a fixed
 * string resource when the value is null or empty.
 */
package com.calvevik.one.core.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.calvevik.one.core.R
import com.calvevik.one.core.ext.inflate

class DetailsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val ispTextView by lazy { findViewById<TextView?>(R.id.tv_isp_name) }

    fun bind(isp: String?) {
        // Only null and "" take the fallback; a value of " " is shown as is.
        if (isp == null || isp.isEmpty()) {
            ispTextView?.text = resources.getString(R.string.empty_value)
        } else {
            ispTextView?.text = isp
        }
    }

    init {
        inflate(R.layout.view_details, true)
    }
}
