package com.calvevik.one.core.util

import android.content.Context
import android.graphics.Typeface

/**
 * The typefaces the views set in code, read from the app's font assets on first use.
 */
class FontHelper(private val context: Context) {

    val bold: Typeface by lazy { Typeface.createFromAsset(context.assets, "fonts/Roboto-Bold.ttf") }
}
