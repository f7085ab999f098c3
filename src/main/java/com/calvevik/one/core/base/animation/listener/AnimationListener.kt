/*
 * Lets a caller set only the Animation callbacks it needs: the three setters store blocks, and
 * each override runs its stored block or does nothing.
 */
package com.calvevik.one.core.base.animation.listener

import android.view.animation.Animation

/**
 * An Animation.AnimationListener set up with a DSL: each callback runs the block given for it, if
 * any.
 */
class AnimationListener : Animation.AnimationListener {

    private var start: ((Animation?) -> Unit)? = null
    private var end: ((Animation?) -> Unit)? = null
    private var repeat: ((Animation?) -> Unit)? = null

    /**
     * Each setter replaces any earlier block for the same callback, so only the last one given
     * runs.
     */
    fun onAnimationStart(block: (Animation?) -> Unit) {
        start = block
    }

    fun onAnimationEnd(block: (Animation?) -> Unit) {
        end = block
    }

    fun onAnimationRepeat(block: (Animation?) -> Unit) {
        repeat = block
    }

    override fun onAnimationStart(animation: Animation?) {
        start?.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animation?) {
        end?.invoke(animation)
    }

    override fun onAnimationRepeat(animation: Animation?) {
        repeat?.invoke(animation)
    }
}
