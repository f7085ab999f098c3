package com.calvevik.one.core.ext

import android.view.View
import android.view.ViewGroup

/** Sets the view's margins in pixels; a view whose layout params carry no margins is left as it is. */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(left, top, right, bottom)
        requestLayout()
    }
}
