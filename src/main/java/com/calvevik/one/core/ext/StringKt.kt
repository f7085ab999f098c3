package com.calvevik.one.core.ext

/**
 * True when the string is a whole number, such as a server's test id.
 */
fun String.isNumeric(): Boolean = toLongOrNull() != null
