/*
 * Adapts Animator callbacks to optional blocks: the setters store one block per event, and the
 * four overrides run it when present.
 */
package com.calvevik.one.core.base.animation.listener

import android.animation.Animator

/**
 * An Animator.AnimatorListener set up with a DSL: each callback runs the block given for it, if
 * any.
 */
class AnimatorListener : Animator.AnimatorListener {

    private var start: ((Animator) -> Unit)? = null
    private var end: ((Animator) -> Unit)? = null
    private var cancel: ((Animator) -> Unit)? = null
    private var repeat: ((Animator) -> Unit)? = null

    /**
     * A later call replaces the stored block, so only the last block given for an event runs.
     */
    fun onAnimationStart(block: (Animator) -> Unit) {
        start = block
    }

    fun onAnimationEnd(block: (Animator) -> Unit) {
        end = block
    }

    fun onAnimationCancel(block: (Animator) -> Unit) {
        cancel = block
    }

    fun onAnimationRepeat(block: (Animator) -> Unit) {
        repeat = block
    }

    override fun onAnimationStart(animation: Animator) {
        start?.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        end?.invoke(animation)
    }

    /**
     * The platform also reports onAnimationEnd after a cancel, so a cancelled animator runs both
     * the cancel block and the end block.
     */
    override fun onAnimationCancel(animation: Animator) {
        cancel?.invoke(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        repeat?.invoke(animation)
    }
}
