/*
 * ViewPager transformer that scales, shifts and fades each page by its offset from the centre.
 */
package com.calvevik.one.onboarding.presentation.transformer

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

/**
 * Pages shrink and fade as they move away from the centre; pages off screen are hidden.
 */
class ZoomOutPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val width = page.width
        val height = page.height
        when {
            // Outside -1..1 only alpha is set; scale and translation from earlier calls stay as
            // they were.
            position < -1 || position > 1 -> page.alpha = 0f
            else -> {
                val scale = max(MIN_SCALE, 1 - abs(position))
                val verticalMargin = height * (1 - scale) / 2
                val horizontalMargin = width * (1 - scale) / 2
                page.translationX =
                    if (position < 0) horizontalMargin - verticalMargin / 2
                    else -horizontalMargin + verticalMargin / 2
                page.scaleX = scale
                page.scaleY = scale
                // Alpha maps scale 0.85..1 onto 0.5..1. At position 0.1 the scale is 0.9 and alpha
                // is 0.5 + 0.05/0.15 × 0.5 ≈ 0.67. From position 0.15 outward, both stay at their
                // minimum.
                page.alpha = MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
            }
        }
    }

    private companion object {
        const val MIN_SCALE = 0.85f
        const val MIN_ALPHA = 0.5f
    }
}
