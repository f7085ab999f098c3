/*
 * Hosts four alert panels inflated from one layout and slides them in and out from the bottom over
 * a shared modal backdrop. The backdrop's TransitionDrawable background fades in when a panel
 * appears and reverses when it leaves. Callers first set up a panel with its initialise method,
 * which is skipped while that panel is showing, then show or hide it through togglePanel with one
 * of the panel constants; closeAllPanels hides whatever is visible. All panels share the same two
 * Animation objects, so a slide already running in one direction blocks another slide in that
 * direction.
 */
package com.calvevik.one.core.view.alert

import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.calvevik.one.core.R
import com.calvevik.one.core.ext.animationListener
import com.calvevik.one.core.ext.inflate
import com.calvevik.one.core.view.IAlertPanel

class AlertDelegate : FrameLayout {

    /**
     * Keys accepted by togglePanel; any other value falls to its empty branch and does nothing.
     */
    companion object {
        const val DATA_CAP_PANEL = 100
        const val DATA_USAGE_PANEL = 200
        const val ERROR_PANEL = 300
        const val NETWORK_STATUS_PANEL = 400
    }

    /**
     * These lookups run on first use, after the constructor has inflated the layout; a missing id
     * caches null, and every call made through that property then does nothing.
     */
    private val modalView: FrameLayout? by lazy {
        findViewById(R.id.error_container)
    }
    private val dataUsageAlertView: DataUsageAlertView? by lazy {
        findViewById(R.id.data_usage_alert)
    }
    private val dataCapAlertView: DataCapAlertView? by lazy {
        findViewById(R.id.data_cap_alert)
    }
    private val errorAlertView: ErrorAlertView? by lazy {
        findViewById(R.id.error_alert)
    }
    private val networkStatusAlertView: NetworkStatusAlertView? by lazy {
        findViewById(R.id.network_status_alert)
    }

    /**
     * Each animation is loaded once in the constructor and reused for every panel, so its started
     * and ended state is shared across them.
     */
    private var slideInBottomAnimation: Animation? = null
    private var slideOutBottomAnimation: Animation? = null
    /**
     * This is null when the container or its background is missing, and a background of another
     * drawable type makes the cast in the constructor throw.
     */
    internal var errorModal: TransitionDrawable? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        // The layout must be inflated first, because the backdrop lookup below reads modalView.
        inflate(R.layout.view_alert_delegate, true)

        slideInBottomAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        slideOutBottomAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)

        errorModal = modalView?.background as TransitionDrawable?
    }

    /**
     * Returns early for a null panel, a panel that is not VISIBLE, or a slide-out still running.
     * Visibility changes only when the slide ends, so a panel counts as open until then. The flag
     * makes the end work run at most once for this registration, even if the end callback fires
     * again.
     */
    private fun hideAlertPanel(panel: IAlertPanel?) {
        // A non-null panel that is not a View makes this cast throw.
        val panelView = panel as View? ?: return
        if (panelView.visibility != View.VISIBLE) return
        if (slideOutBottomAnimation?.hasStarted() == true && slideOutBottomAnimation?.hasEnded() == false) return
        slideOutBottomAnimation?.animationListener {
            var animationHasCompleted = false
            onAnimationEnd {
                if (!animationHasCompleted) {
                    modalView?.isClickable = false
                    panelView.isClickable = false
                    panelView.visibility = View.INVISIBLE
                    // Reverses the backdrop fade over 200 ms, the same duration showAlertPanel
                    // uses for the forward fade.
                    errorModal?.reverseTransition(200)
                    animationHasCompleted = true
                }
                panelView.clearAnimation()
            }
        }
        panelView.startAnimation(slideOutBottomAnimation)
    }

    /**
     * Mirrors hideAlertPanel. Here the panel becomes VISIBLE and clickable as soon as the slide
     * starts, so it is drawn while it moves in.
     */
    private fun showAlertPanel(panel: IAlertPanel?) {
        val panelView = panel as View? ?: return
        if (panelView.visibility == View.VISIBLE) return
        if (slideInBottomAnimation?.hasStarted() == true && slideInBottomAnimation?.hasEnded() == false) return
        // Drops any animation still attached to the panel before the slide-in is set on it.
        panelView.clearAnimation()
        slideInBottomAnimation?.animationListener {
            onAnimationStart {
                // A clickable backdrop takes touches that would otherwise reach the views beneath
                // it while a panel is open.
                modalView?.isClickable = true
                panelView.isClickable = true
                panelView.visibility = View.VISIBLE
                errorModal?.startTransition(200)
            }
        }
        panelView.startAnimation(slideInBottomAnimation)
    }

    fun closeAllPanels() {
        if (dataCapAlertView?.isVisible == true) hideAlertPanel(dataCapAlertView)
        if (dataUsageAlertView?.isVisible == true) hideAlertPanel(dataUsageAlertView)
        if (errorAlertView?.isVisible == true) hideAlertPanel(errorAlertView)
        if (networkStatusAlertView?.isVisible == true) hideAlertPanel(networkStatusAlertView)
    }
    /**
     * Stays true during a slide-out, because hideAlertPanel sets INVISIBLE only when the animation
     * ends.
     */
    val hasOpenPanels: Boolean
        get() {
            return (dataCapAlertView?.isVisible == true) || (dataUsageAlertView?.isVisible == true) || (errorAlertView?.isVisible == true) || (networkStatusAlertView?.isVisible == true)
        }

    fun initialiseDataCapPanel(
        positive: (() -> Unit)? = null,
        negative: (() -> Unit)? = null,
    ) {
        // Skipped while the panel is showing, so its buttons are not swapped under the user. A
        // null callback clears that button.
        if (dataCapAlertView?.isVisible == true) return
        val panelView = dataCapAlertView
        if (positive != null) panelView?.setPositiveButton(positive) else panelView?.unsetPositiveButton()
        if (negative != null) panelView?.setNegativeButton(negative) else panelView?.unsetNegativeButton()
    }

    fun initialiseDataUsagePanel(
        currentUsage: Long?,
        dataCap: Int?,
        positive: (() -> Unit)? = null,
        negative: (() -> Unit)? = null,
    ) {
        if (dataUsageAlertView?.isVisible == true) return
        val panelView = dataUsageAlertView
        // Usage figures are bound only when both are given; otherwise no bind call is made.
        if (currentUsage != null && dataCap != null)
            panelView?.bindDataCapAndUsage(currentUsage, dataCap)
        if (positive != null) panelView?.setPositiveButton(positive) else panelView?.unsetPositiveButton()
        if (negative != null) panelView?.setNegativeButton(negative) else panelView?.unsetNegativeButton()
    }

    fun initialiseErrorPanel(
        title: String?,
        message: String?,
        action: (() -> Unit)? = null,
    ) {
        if (errorAlertView?.isVisible == true) return
        val panelView = errorAlertView
        // Title and message are bound even when null. The single action can only fill the positive
        // button.
        panelView?.bind(title, message)
        if (action != null) panelView?.setPositiveButton(action) else panelView?.unsetPositiveButton()
    }

    fun initialiseNetworkStatusPanel(
        title: String?,
        message: String?,
        positive: (() -> Unit)? = null,
        negative: (() -> Unit)? = null,
    ) {
        if (networkStatusAlertView?.isVisible == true) return
        val panelView = networkStatusAlertView
        panelView?.bind(title, message)
        if (positive != null) panelView?.setPositiveButton(positive) else panelView?.unsetPositiveButton()
        if (negative != null) panelView?.setNegativeButton(negative) else panelView?.unsetNegativeButton()
    }

    /**
     * For example, togglePanel(ERROR_PANEL, true) calls showAlertPanel(errorAlertView), while
     * togglePanel(500, true) matches no branch and does nothing.
     */
    fun togglePanel(
        panel: Int,
        visible: Boolean,
    ) = when (panel) {
        DATA_CAP_PANEL -> {
            val panelView = dataCapAlertView
            if (visible) showAlertPanel(panelView) else hideAlertPanel(panelView)
        }

        DATA_USAGE_PANEL -> {
            val panelView = dataUsageAlertView
            if (visible) showAlertPanel(panelView) else hideAlertPanel(panelView)
        }

        ERROR_PANEL -> {
            val panelView = errorAlertView
            if (visible) showAlertPanel(panelView) else hideAlertPanel(panelView)
        }

        NETWORK_STATUS_PANEL -> {
            val panelView = networkStatusAlertView
            if (visible) showAlertPanel(panelView) else hideAlertPanel(panelView)
        }

        else -> { }
    }
}
