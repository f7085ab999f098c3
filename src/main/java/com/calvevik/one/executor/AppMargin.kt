/*
 * Holds one shared spacing value, 16 dp, used as screen padding.
 */
package com.calvevik.one.executor

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object AppMargin {
    val default: Dp = 16.dp
}
