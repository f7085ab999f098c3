/*
 * Shows a data cap header whose tappable proxy area switches between open and closed. Each switch
 * notifies a listener, turns the chevron 180 degrees when open and updates its spoken description.
 * The child views come from the layout inflated in init, so the lazy lookups work only after that
 * inflate call. close forces the closed state, and setEnabled dims the header and turns
 * interaction on or off.
 */
package com.calvevik.one.datacap.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.calvevik.one.core.ext.inflate
import com.calvevik.one.core.model.domain.DataCap
import com.calvevik.one.datacap.R

class DataCapHeaderView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val headerLabel by lazy { findViewById<TextView>(R.id.tv_network_type) }
  private val dataCapTextView by lazy { findViewById<TextView>(R.id.tv_details) }
  private val chevron by lazy { findViewById<ImageView>(R.id.iv_chevron) }
  private val interactionProxy by lazy { findViewById<FrameLayout>(R.id.interaction_proxy) }
  private val dropDownDisabled by lazy { context.getString(R.string.dropdown_disabled) }
  private val doubleTapToExpand by lazy { context.getString(R.string.double_tap_to_expand) }
  private val doubleTapToClose by lazy { context.getString(R.string.double_tap_to_collapse) }

  private var state = State.CLOSED

  interface Listener {
    fun onDataCapHeaderStateChanged(state: State)
  }

  enum class State {
    OPEN, CLOSED
  }

  var listener: Listener? = null

  init {
    inflate(R.layout.view_data_cap_header, true)
    setChevronContentDescription()
    // State flips first, so the listener, the rotation and the description all see the new value.
    interactionProxy.setOnClickListener {
      state = when (state) {
        State.CLOSED -> State.OPEN
        State.OPEN -> State.CLOSED
      }
      listener?.onDataCapHeaderStateChanged(state)
      chevron.rotation = when (state) {
        State.CLOSED -> 0f
        State.OPEN -> 180f
      }
      setChevronContentDescription()
    }
  }

  /**
   * Being disabled takes precedence over state, so a disabled header announces only that the
   * dropdown is disabled.
   */
  private fun setChevronContentDescription(enabled: Boolean = isEnabled) {
    chevron.contentDescription = when {
      !enabled -> dropDownDisabled
      state == State.CLOSED -> doubleTapToExpand
      else -> doubleTapToClose
    }
    chevron.invalidate()
  }

  fun bind(dataCap: DataCap?) {
    // A null cap clears the text.
    dataCapTextView.text = dataCap?.let { resources.getString(it.labelResourceId) }
  }

  fun close() {
    // Notifies the listener even when the header was already closed.
    state = State.CLOSED
    listener?.onDataCapHeaderStateChanged(state)
    chevron.rotation = 0f
    setChevronContentDescription()
  }

  override fun setEnabled(enabled: Boolean) {
    // The description is set both before and after super.setEnabled, each time from the argument
    // rather than isEnabled.
    setChevronContentDescription(enabled)
    super.setEnabled(enabled)
    setChevronContentDescription(enabled)
    headerLabel.isEnabled = enabled
    dataCapTextView.isEnabled = enabled
    // Half alpha dims the chevron while disabled.
    chevron.alpha = if (enabled) 1f else 0.5f
    interactionProxy.apply {
      isClickable = enabled
      isFocusable = enabled
    }
    // Two clicks toggle the state twice, leaving it unchanged while notifying the listener each time
    with(interactionProxy) {
      performClick()
      performClick()
    }
  }

}
