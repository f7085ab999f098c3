/*
 * Inflates layout resources with this ViewGroup as the parent, using the ViewGroup's own context.
 */
package com.calvevik.one.core.ext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

fun ViewGroup.inflate(
    @LayoutRes layoutId: Int,
    attachToRoot: Boolean
): View =
    LayoutInflater.from(context)
    .inflate(layoutId, this, attachToRoot)


/**
 * With no attachToRoot argument, LayoutInflater attaches the view to this parent and returns the
 * parent rather than the inflated view.
 */
fun ViewGroup.inflate(
    @LayoutRes layoutId: Int
): View =
    LayoutInflater.from(context)
        .inflate(layoutId, this)
