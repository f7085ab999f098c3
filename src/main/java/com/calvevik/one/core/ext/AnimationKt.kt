/*
 * View animation helpers that build, configure and immediately start animators, returning them so
 * callers can cancel or chain them. Height animation writes each animated value into the view's
 * layout params, colour helpers drive a named property through ArgbEvaluator so each ARGB channel
 * is interpolated, and the listener builders fill a listener through a DSL block before attaching
 * it.
 */
package com.calvevik.one.core.ext

import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.calvevik.one.core.base.animation.listener.AnimationListener
import com.calvevik.one.core.base.animation.listener.AnimatorListener

/**
 * A duration of -1 means derive one from the target height.
 */
fun View.animateHeight(
    startHeight: Int,
    endHeight: Int,
    animationDuration: Long = -1,
    animatorListener: android.animation.Animator.AnimatorListener? = null,
    animationInterpolator: TimeInterpolator = LinearInterpolator()
): android.animation.Animator =
    ValueAnimator.ofInt(startHeight, endHeight).apply {
        interpolator = animationInterpolator
        // Each frame writes the new height straight into layoutParams, and requestLayout is needed
        // for the view to be measured again at that size.
        addUpdateListener { valueAnimator ->
            layoutParams.height = valueAnimator.animatedValue as Int
            requestLayout()
        }
        animatorListener?.also(this::addListener)
        // The derived duration is endHeight divided by twice the screen density, in milliseconds;
        // for example 600 px at density 3 gives 600 / 6 = 100 ms.
        duration = if (animationDuration == -1L) {
            (endHeight / (context.resources.displayMetrics.density * 2)).toLong()
        } else animationDuration
    }.also { it.start() }

/**
 * Builds the listener, lets the block set its callbacks, and only then attaches it.
 */
fun Animation.animationListener(init: AnimationListener.() -> Unit) {
    val listener = AnimationListener()
    listener.init()
    setAnimationListener(listener)
}

fun ValueAnimator.animatorListener(init: AnimatorListener.() -> Unit) {
    val listener = AnimatorListener()

    listener.init()
    addListener(listener)
}

/**
 * ObjectAnimator calls the view's setColorFilter with each interpolated colour.
 */
fun ImageView.changeColor(startColor: Int, endColor: Int, animationDuration: Long): android.animation.Animator =
    ObjectAnimator.ofObject(
        this,
        "colorFilter",
        android.animation.ArgbEvaluator(),
        startColor,
        endColor
    ).apply {
        duration = animationDuration
    }.also { it.start() }

fun android.animation.Animator.listener(init: AnimatorListener.() -> Unit) {
    val listener = AnimatorListener()
    listener.init()
    addListener(listener)
}

fun CardView.changeColor(startColor: Int, endColor: Int, animationDuration: Long): android.animation.Animator =
    ObjectAnimator.ofObject(
        this,
        "cardBackgroundColor",
        android.animation.ArgbEvaluator(),
        startColor,
        endColor
    ).apply {
        duration = animationDuration
    }.also { it.start() }

fun TextView.changeColor(startColor: Int, endColor: Int, animationDuration: Long): android.animation.Animator =
    ObjectAnimator.ofObject(
        this,
        "textColor",
        android.animation.ArgbEvaluator(),
        startColor,
        endColor
    ).apply {
        duration = animationDuration
    }.also { it.start() }
