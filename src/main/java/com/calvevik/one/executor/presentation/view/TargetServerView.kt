/*
 * Custom FrameLayout that shows the target server's label with a spinner while the server is being
 * resolved. Construction shows the spinner, bindServer sets the label and hides the spinner, and
 * reset restores the empty-value text and shows the spinner again.
 */
package com.calvevik.one.executor.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.calvevik.one.core.ext.inflate
import com.calvevik.one.executor.R

class TargetServerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up on first access, so both lookups depend on the layout already being inflated.
     */
    private val resolvingProgressBar by lazy { findViewById<ProgressBar>(R.id.progressBar) }
    private val serverLabelTextView by lazy { findViewById<TextView>(R.id.textViewServerLabel) }

    init {
        // Inflating must come first, because the next line is the first access that triggers the
        // lazy lookup.
        inflate(R.layout.view_target_server, true)
        resolvingProgressBar?.visibility = View.VISIBLE
    }

    fun bindServer(serverLocation: String?) {
        serverLocation?.let {
            serverLabelTextView?.text = it
        } ?: run {
            // A null location shows the empty-server text instead of leaving the old label in
            // place.
            serverLabelTextView?.text = resources.getString(R.string.empty_server)
        }
        // INVISIBLE keeps the spinner's layout space, so the label does not shift.
        resolvingProgressBar?.visibility = View.INVISIBLE
    }

    fun reset() {
        serverLabelTextView?.text = resources.getString(R.string.empty_value)
        resolvingProgressBar?.visibility = View.VISIBLE
    }
}
