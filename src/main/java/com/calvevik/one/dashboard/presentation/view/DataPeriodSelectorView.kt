/*
 * Collapsible header that shows the current chart period label with a chevron. Tapping the
 * interaction proxy flips the state between CLOSED and OPEN, tells the hosting context, which must
 * implement Listener, and turns the chevron. It starts closed and labelled with MONTH.
 */
package com.calvevik.one.dashboard.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.calvevik.one.core.ext.inflate
import com.calvevik.one.core.model.dto.dashboard.ChartResultPeriod
import com.calvevik.one.dashboard.R

class DataPeriodSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onDataPeriodHeaderStateChanged(state: State)
    }

    private val aspectTextView: TextView? by lazy { findViewById<TextView>(R.id.tv_details) }
    private val chevron: ImageView? by lazy { findViewById<ImageView>(R.id.iv_chevron) }
    private val interactionProxy: FrameLayout? by lazy { findViewById<FrameLayout>(R.id.interaction_proxy) }

    /**
     * The header starts closed, which matches the chevron's unrotated position.
     */
    private var state = State.CLOSED

    private var listener: Listener? = null

    init {
        inflate(R.layout.view_data_period_selector, true)
        interactionProxy?.setOnClickListener {
            state = if (state == State.CLOSED) {
                State.OPEN
            } else {
                State.CLOSED
            }
            // The listener hears the new state before the chevron turns; open is drawn as a 180
            // degree rotation and closed as 0.
            listener?.onDataPeriodHeaderStateChanged(state)
            chevron?.rotation = if (state == State.CLOSED) 0f else 180f
        }
        // bind only sets the label, so running it before the listener is assigned sends no
        // callback.
        bind(ChartResultPeriod.MONTH)
        listener = context as Listener
    }

    /**
     * A null period keeps the label already shown.
     */
    fun bind(period: ChartResultPeriod?) {
        if (period != null) {
            aspectTextView?.text = resources.getString(period.labelResId)
        }
    }

    enum class State {
        OPEN, CLOSED
    }
}
