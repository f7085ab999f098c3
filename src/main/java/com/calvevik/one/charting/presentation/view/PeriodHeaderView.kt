/*
 * Shows a collapsible period header. Clicking the interaction proxy flips a private OPEN/CLOSED
 * state, reports the new state to the listener and turns the chevron 180 degrees when open. bind
 * only sets the label.
 */
package com.calvevik.one.charting.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.calvevik.one.charting.R
import com.calvevik.one.core.ext.inflate
import com.calvevik.one.core.model.domain.Period

class PeriodHeaderView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val periodTextView by lazy { findViewById<TextView>(R.id.tv_details) }
  private val chevron by lazy { findViewById<ImageView>(R.id.iv_chevron) }
  private val interactionProxy by lazy { findViewById<FrameLayout>(R.id.interaction_proxy) }

  var listener: Listener? = null

  init {
    inflate(R.layout.view_period_header, true)
    interactionProxy?.setOnClickListener { _: View? ->
      state = if (state == State.CLOSED) State.OPEN else State.CLOSED
      listener?.onPeriodHeaderStateChanged(state)
      chevron?.rotation = if (state == State.CLOSED) 0f else 180f
    }
  }

  fun bind(period: Period?) {
    // A null period sets the text to null, clearing the label.
    periodTextView?.text = period?.let { resources.getString(it.labelResourceId) }
  }

  /**
   * Declared after init, which works because only the click lambda reads it, after construction.
   */
  private var state: State = State.CLOSED

  interface Listener {
    fun onPeriodHeaderStateChanged(state: State)
  }

  enum class State {
    OPEN, CLOSED
  }
}
