package com.calvevik.one.core.ext

import android.util.Base64
import android.util.Patterns
import com.google.gson.Gson
import com.calvevik.one.core.model.domain.DecodedToken

/** True for a non-empty run of decimal digits (an id that can be read as a Long). */
fun String.isNumeric(): Boolean = isNotEmpty() && all { it.isDigit() }

/**
 * Base64 text, such as a token's payload, decoded to UTF-8 with the given android.util.Base64 flags.
 */
fun String.base64Decode(flags: Int): String = String(android.util.Base64.decode(this, flags), Charsets.UTF_8)

/**
 * The payload of an access token (three dot-separated parts, the middle one URL-safe Base64 JSON)
 * as a DecodedToken; null for a token of any other shape.
 */
fun String.processToken(): DecodedToken? =
    split(".").takeIf { it.size == 3 }?.let { Gson().fromJson(it[1].base64Decode(Base64.URL_SAFE), DecodedToken::class.java) }

/** An address of the form name@domain.tld. */
fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * A ten-digit US number, optionally after +1, in the form the contact form types it
 * ("555-123-4567") or with spaces, dots, brackets or no separators.
 */
fun String.isValidUSPhone(): Boolean = US_PHONE.matches(this)

/** null for an empty string, so blank form fields are stored as null. */
fun String.valueOrNull(): String? = ifEmpty { null }

private val US_PHONE = Regex("^(\\+?1[ .-]?)?(\\(\\d{3}\\)|\\d{3})[ .-]?\\d{3}[ .-]?\\d{4}$")
