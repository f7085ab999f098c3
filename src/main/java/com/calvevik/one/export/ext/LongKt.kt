package com.calvevik.one.export.ext

import java.util.Locale

/**
 * A byte count as text in the largest unit that keeps it at or above 1, e.g. 2048 gives "2.0 KB".
 */
fun Long.toFileSize(): String {
    if (this < 1024) return "$this B"
    val units = arrayOf("KB", "MB", "GB", "TB")
    var value = this.toDouble() / 1024
    var index = 0
    while (value >= 1024 && index < units.size - 1) {
        value /= 1024
        index++
    }
    return String.format(Locale.getDefault(), "%.1f %s", value, units[index])
}
