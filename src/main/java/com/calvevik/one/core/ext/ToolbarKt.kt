package com.calvevik.one.core.ext

import android.graphics.Typeface
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

/**
 * Sets the font asset at path on the toolbar's title views, which the font interceptor does not
 * reach because the toolbar creates them in code.
 */
fun Toolbar.correctFont(path: String) {
    val typeface = Typeface.createFromAsset(context.assets, path)
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child is TextView && (child.text == title || child.text == subtitle)) {
            child.typeface = typeface
        }
    }
}
