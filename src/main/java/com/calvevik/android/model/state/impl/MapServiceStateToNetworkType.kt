package com.calvevik.android.model.state.impl

/**
 * Extracts the network type code from a telephony service state description.
 *
 * Returns 0 when no RIL data radio technology is found or it cannot be parsed.
 */
fun String.networkType(): Int =
    try {
        // Only the first digit run after the label is used. For example, "=14" gives 14, which
        // maps to 13.
        val regex = Regex("(?<=getRilDataRadioTechnology=)[0-9]+")
        val res = regex.find(this)
        // Digits that overflow Int throw here, and the catch turns that into 0.
        val n = res?.value?.toInt()
        if (n != null) rilRadioTechnologyToNetworkType(n) else 0
    } catch (e: Exception) {
        0
    }

/**
 * Converts a RIL radio technology code to a network type code
 */
private fun rilRadioTechnologyToNetworkType(rt: Int): Int = when(rt) {
    1 -> 1
    2 -> 2
    3 -> 3
    4, 5 -> 4
    6 -> 7
    7 -> 5
    8 -> 6
    9 -> 8
    10 -> 9
    11 -> 10
    12 -> 12
    13 -> 14
    14, 19 -> 13
    15 -> 15
    16 -> 16
    17 -> 17
    18 -> 18
    20 -> 20
    else -> 0
}
