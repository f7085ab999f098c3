/*
 * Shows a header with a reset-day number and a chevron that opens or closes a drop-down. A tap on
 * the interaction proxy flips the open or closed state, tells the listener, rotates the chevron
 * and refreshes the chevron's accessibility text. setEnabled dims the chevron and turns the
 * proxy's clickability on or off, while close forces the header shut from outside.
 */
package com.calvevik.one.datacap.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.calvevik.one.core.ext.inflate
import com.calvevik.one.core.model.domain.ResetDay
import com.calvevik.one.datacap.R
import java.text.NumberFormat
import java.util.Locale

class ResetHeaderView : FrameLayout {

    var listener: Listener? = null
    private val headerLabel: TextView by lazy { findViewById(R.id.tv_network_type) }
    private val resetTextView: TextView by lazy { findViewById(R.id.tv_details) }
    private val chevron: ImageView by lazy { findViewById(R.id.iv_chevron) }
    private val interactionProxy: FrameLayout by lazy { findViewById(R.id.interaction_proxy) }
    private val dropDownDisabled: String by lazy { context.getString(R.string.dropdown_disabled) }
    private val doubleTapToExpand: String by lazy { context.getString(R.string.double_tap_to_expand) }
    private val doubleTapToClose: String by lazy { context.getString(R.string.double_tap_to_collapse) }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        inflate(R.layout.view_reset_header, true)
        setChevronContentDescription()
        interactionProxy.setOnClickListener {
            // Each tap flips between the two states, and the steps after it follow the new value.
            state = if (state == State.CLOSED) State.OPEN else State.CLOSED
            listener?.onResetHeaderStateChanged(state)
            chevron.rotation = if (state == State.CLOSED) 0F else 180F
            setChevronContentDescription()
        }
    }

    /**
     * Secondary constructor bodies run after property initializers, so this is already CLOSED when
     * the constructor reads it.
     */
    private var state: State = State.CLOSED

    enum class State {
        OPEN, CLOSED
    }

    /**
     * When enabled, CLOSED gives the expand hint and OPEN gives the collapse hint; when disabled,
     * the disabled text is used whatever the state.
     */
    private fun setChevronContentDescription(enabled: Boolean = isEnabled) {
        chevron.contentDescription = when (enabled) {
            true -> {
                when (state) {
                    State.CLOSED -> doubleTapToExpand
                    else -> doubleTapToClose
                }
            }
            else -> dropDownDisabled
        }
    }

    fun bind(resetDay: ResetDay?) {
        val fmt = NumberFormat.getNumberInstance(Locale.getDefault())
        // With grouping off, large numbers print without separators, while digits still follow the
        // default locale.
        fmt.isGroupingUsed = false
        // A null resetDay or day sets the text to null.
        resetTextView.text = resetDay?.day?.let { fmt.format(it) }
    }

    /**
     * This notifies the listener even when the header was already closed.
     */
    fun close() {
        state = State.CLOSED
        listener?.onResetHeaderStateChanged(state)
        chevron.rotation = 0F
        setChevronContentDescription()
    }

    override fun setEnabled(enabled: Boolean) {
        setChevronContentDescription(enabled)
        super.setEnabled(enabled)
        setChevronContentDescription(enabled)
        headerLabel.isEnabled = enabled
        resetTextView.isEnabled = enabled
        // A disabled chevron is drawn at half opacity.
        chevron.alpha = when (enabled) {
            true -> 1.0F
            else -> 0.5F
        }
        interactionProxy.isClickable = enabled
        interactionProxy.isFocusable = enabled

        // Each click that reaches the proxy's listener flips the state, so this pair returns it to
        // where it started, and the listener hears both changes.
        interactionProxy.performClick()
        interactionProxy.performClick() // undo click action
    }

    interface Listener {
        fun onResetHeaderStateChanged(state: ResetHeaderView.State)
    }
}
