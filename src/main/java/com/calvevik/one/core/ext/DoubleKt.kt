/*
 * Rounds a double to a count of significant figures and converts megabytes to gigabytes by
 * dividing by 1024.
 */
package com.calvevik.one.core.ext

import java.math.BigDecimal
import java.math.MathContext

/**
 * For example 1234.5678 with 3 figures becomes 1.23E+3, parsed as 1230.0.
 */
fun Double.round(significantFigures: Int): Float {
    return BigDecimal(this).round(MathContext(significantFigures)).toString().toFloat()
}

fun Double.convertMegabytesToGigabytes(): Double = this / 1024
