/*
 * Collapsible header that flips between OPEN and CLOSED when its interaction proxy is tapped. It
 * tells the hosting context the new state and turns the chevron to match; bind only sets the
 * detail label.
 */
package com.calvevik.one.dashboard.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.calvevik.one.core.ext.inflate
import com.calvevik.one.dashboard.R

class DataSourceSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class State {
        OPEN, CLOSED
    }

    interface Listener {
        fun onDataSourceHeaderStateChanged(state: State)
    }

    private val chevron by lazy {
        findViewById<ImageView>(R.id.iv_chevron)
    }

    private val interactionProxy by lazy {
        findViewById<FrameLayout>(R.id.interaction_proxy)
    }

    private val aspectTextView by lazy {
        findViewById<TextView>(R.id.tv_details)
    }

    init {
        inflate(R.layout.view_data_source_selector, true)

        // state is declared below this init block, but the lambda reads it only on a click, after
        // construction has set it.
        interactionProxy?.setOnClickListener {
            state = when(state == State.CLOSED) {
                true -> State.OPEN
                else -> State.CLOSED
            }

            listener?.onDataSourceHeaderStateChanged(state)

            chevron?.rotation = when(state == State.CLOSED) {
                true -> 0f
                else -> 180f
            }
        }
    }

    fun bind(label: String?) {
        // A null label leaves the previous text unchanged.
        label?.let {
            aspectTextView?.text = it
        }
    }

    private var state: State = State.CLOSED

    private var listener: Listener? = null

    init {
        // The hosting Context must implement Listener, or this cast throws.
        listener = context as Listener
    }
}
