/*
 * Shows a network header with an icon, a name and a chevron, and tracks whether it is open or
 * closed. bind picks the icon and its spoken description from the connection type. A click on the
 * proxy view flips the state, tells the listener, then rotates the chevron and swaps its
 * description. The state starts CLOSED and changes only through clicks, never through bind.
 */
package com.calvevik.one.core.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.calvevik.one.core.R
import com.calvevik.one.core.ext.inflate
import com.calvevik.one.core.model.state.ConnectionType

class HeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onStateChanged(state: State)
    }

    enum class State {
        OPEN,
        CLOSED,
    }

    private val networkIcon by lazy { findViewById<ImageView>(R.id.iv_network_icon) }
    private val networkName by lazy { findViewById<TextView>(R.id.tv_details) }
    private val chevron by lazy { findViewById<ImageView>(R.id.iv_chevron) }
    private val interactionProxy by lazy { findViewById<FrameLayout>(R.id.interaction_proxy) }
    private val doubleTapToExpand: String by lazy { context.getString(R.string.double_tap_to_expand) }
    private val doubleTapToClose: String by lazy { context.getString(R.string.double_tap_to_collapse) }

    /**
     * Starts CLOSED to match the unrotated chevron and the expand description set in init.
     */
    private var state: State = State.CLOSED

    var listener: Listener? = null

    fun bind(connectionType: ConnectionType?, name: String) {
        when (connectionType) {
            ConnectionType.ETHERNET -> {
                networkIcon.contentDescription = context.getString(R.string.ethernet)
                networkIcon.setImageResource(R.drawable.ic_ethernet_network)
                networkName.text = name
            }

            // WIFI and WIFI2 share the same icon and description.
            ConnectionType.WIFI,
            ConnectionType.WIFI2 -> {
                networkIcon.contentDescription = context.getString(R.string.wifi)
                networkIcon.setImageResource(R.drawable.ic_wifi_network)
                networkName.text = name
            }

            ConnectionType.MOBILE -> {
                networkIcon.contentDescription = context.getString(R.string.mobile)
                networkIcon.setImageResource(R.drawable.ic_mobile_network)
                networkName.text = name
            }

            // A null connection type is treated like NONE and shows the not-connected icon; the
            // name is still written as given.
            ConnectionType.NONE,
            null -> {
                networkIcon.contentDescription = context.getString(R.string.not_connected)
                networkIcon.setImageResource(R.drawable.ic_not_connected)
                networkName.text = name
            }
        }
    }

    init {
        inflate(R.layout.view_header, true)
        chevron.contentDescription = doubleTapToExpand
        interactionProxy.setOnClickListener {
            // The state is flipped before the listener is told, so the listener receives the new
            // state; for example, the first click sends OPEN.
            state = when (state) {
                State.OPEN -> State.CLOSED
                State.CLOSED -> State.OPEN
            }
            listener?.onStateChanged(state)
            // At 180 degrees the chevron points the other way while open, and 0 restores it when
            // closed.
            chevron.rotation = when (state) {
                State.OPEN -> 180f
                State.CLOSED -> 0f
            }
            chevron.contentDescription = when (state) {
                State.OPEN -> doubleTapToClose
                State.CLOSED -> doubleTapToExpand
            }
        }
    }
}
