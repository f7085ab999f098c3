/*
 * Wraps Compose content in a MaterialTheme whose colors follow the dark-mode flag, together with
 * the shared Typography and Shapes. Both palettes set primary, primaryVariant and secondary from
 * one color resource, so the two modes differ only in the Material defaults for the other color
 * slots.
 */
package com.calvevik.one.executor.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.calvevik.one.core.R

/**
 * darkTheme defaults to the system setting at composition time; pass it explicitly to force one
 * mode.
 */
@Composable
fun AppComposableTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) {
        darkColorPalette()
    } else {
        lightColorPalette()
    }

    MaterialTheme(
        colors = colors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}

/**
 * Must be composable because colorResource reads the color from the current composition's
 * resources.
 */
@Composable
fun darkColorPalette(): Colors = darkColors(
    primary = colorResource(R.color.company),
    primaryVariant = colorResource(R.color.company),
    secondary = colorResource(R.color.company),
)

@Composable
fun lightColorPalette(): Colors = lightColors(
    primary = colorResource(R.color.company),
    primaryVariant = colorResource(R.color.company),
    secondary = colorResource(R.color.company)
)
