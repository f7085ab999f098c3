package com.calvevik.one.core.ext

/** True for a non-empty run of decimal digits (an id that can be read as a Long). */
fun String.isNumeric(): Boolean = isNotEmpty() && all { it.isDigit() }

/**
 * Base64 text, such as a token's payload, decoded to UTF-8 with the given android.util.Base64 flags.
 */
fun String.base64Decode(flags: Int): String = String(android.util.Base64.decode(this, flags), Charsets.UTF_8)
