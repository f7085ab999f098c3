/*
 * Turns a packed Int into dotted IPv4 text, low byte first, and converts byte counts into
 * kilobits.
 */
package com.calvevik.android.extensions

fun Int.toIpString(): String =
    "${this and 0xFF}.${this shr 8 and 0xFF}.${this shr 16 and 0xFF}.${this shr 24 and 0xFF}"

fun Int.convertBytesToKilobits() = (this.toDouble() * 8) / 1000
