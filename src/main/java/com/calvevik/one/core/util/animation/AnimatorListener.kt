/*
 * Adapts optional lambdas to Animator.AnimatorListener; each callback hands the animation to its
 * lambda, or does nothing when that lambda is null.
 */
package com.calvevik.one.core.util.animation

import android.animation.Animator

/**
 * All four parameters share one type, so named arguments keep a callback from landing in the wrong
 * slot.
 */
class AnimatorListener(
    private val animationStart: ((animation: Animator) -> Unit)? = null,
    private val animationCancel: ((animation: Animator) -> Unit)? = null,
    private val animationEnd: ((animation: Animator) -> Unit)? = null,
    private val animationRepeat: ((animation: Animator) -> Unit)? = null,
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
        animationCancel?.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        animationEnd?.invoke(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        animationRepeat?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        animationStart?.invoke(animation)
    }
}
