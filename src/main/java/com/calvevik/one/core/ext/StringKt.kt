package com.calvevik.one.core.ext

/**
 * True when the string is a whole number, such as a server's test id.
 */
fun String.isNumeric(): Boolean = toLongOrNull() != null

/**
 * Base64 text, such as a token's payload, decoded to UTF-8 with the given android.util.Base64 flags.
 */
fun String.base64Decode(flags: Int): String = String(android.util.Base64.decode(this, flags), Charsets.UTF_8)
