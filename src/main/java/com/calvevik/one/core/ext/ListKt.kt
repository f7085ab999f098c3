/*
 * Replaces only the first element that matches, returning at once. A list with no match is left
 * unchanged.
 */
package com.calvevik.one.core.ext

fun <T> MutableList<T>.setIf(newValue: T, condition: (T) -> Boolean) {
    forEachIndexed { index: Int, value: T ->
        if (condition(value)) {
            this[index] = newValue
            return
        }
    }
}
