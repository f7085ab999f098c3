/*
 * Shows a collapsible data-source header. Clicking the interaction proxy flips a private
 * OPEN/CLOSED state, tells the listener, then turns the chevron and swaps its spoken hint. bind
 * only sets the label text.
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
import com.calvevik.one.core.model.domain.Aspect

class DataSourceHeaderView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val aspectTextView: TextView by lazy { findViewById(R.id.tv_details) }
  private val chevron: ImageView by lazy { findViewById(R.id.iv_chevron) }
  private val interactionProxy: FrameLayout by lazy { findViewById(R.id.interaction_proxy) }
  private val doubleTapToExpand by lazy { context.getString(R.string.double_tap_to_expand) }
  private val doubleTapToClose by lazy { context.getString(R.string.double_tap_to_collapse) }

  var listener: Listener? = null

  init {
    inflate(R.layout.view_data_source_header, true)
    chevron.contentDescription = doubleTapToExpand
    // State flips before the callback, so the listener gets the new value.
    interactionProxy.setOnClickListener { _: View? ->
      state = if (state == State.CLOSED) State.OPEN else State.CLOSED
      listener?.onDataSourceHeaderStateChanged(state)
      chevron.rotation = if (state == State.CLOSED) 0f else 180f
      chevron.contentDescription = if (state == State.CLOSED) doubleTapToExpand else doubleTapToClose
    }
  }

  /**
   * Initialized after init, but read only from the click lambda, which runs after construction.
   */
  private var state: State = State.CLOSED

  fun bind(ssid: String?) {
    // Aspect names are shown by their localized title; anything else is shown as is
    val localizedAspect = try {
      // valueOf throws on a name that matches no Aspect constant, and the catch falls back to the
      // raw ssid.
      ssid?.let { Aspect.valueOf(it).titleResId }?.let(context::getString)
    } catch (e: Exception) {
      ssid
    }
    // A null ssid leaves the old text in place.
    ssid?.let { aspectTextView.text = localizedAspect }
  }

  interface Listener {
    fun onDataSourceHeaderStateChanged(state: State)
  }

  enum class State {
    OPEN, CLOSED
  }
}
