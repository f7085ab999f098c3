package com.calvevik.one.core.ext

/** True for a non-empty run of decimal digits (an id that can be read as a Long). */
fun String.isNumeric(): Boolean = isNotEmpty() && all { it.isDigit() }
