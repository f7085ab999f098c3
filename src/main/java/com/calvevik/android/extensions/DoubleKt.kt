package com.calvevik.android.extensions

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/**
 * Format a Double as a String, using the current app locale.
 * NaN and infinite values are formatted as zero.
 */
fun Double.localised(numSignificantFigures: Int): String {
    var doubleValue = this
    if (doubleValue.isNaN() || doubleValue.isInfinite()) { doubleValue = 0.0 }
    val decimalFormat = NumberFormat.getInstance(Locale.getDefault())
    decimalFormat.isGroupingUsed = false
    decimalFormat.minimumFractionDigits = 1
    decimalFormat.maximumFractionDigits = 2
    // Rounds to significant figures first, then keeps one or two fraction digits: 12345.6 with 3
    // gives "12300.0", and 3.14159 with 3 gives "3.14".
    val mathContext = MathContext(numSignificantFigures, RoundingMode.HALF_UP)
    return decimalFormat.format(BigDecimal(doubleValue, mathContext))
}

fun Double.round(decimalPlaces: Int): String {
    // Uses the default locale, so the decimal separator may be a comma.
    return String.format("%." + decimalPlaces + "f", this)
}

fun Double.roundUS(decimalPlaces: Int): String {
    return java.lang.String.format(Locale.US, "%." + decimalPlaces + "f", this)
}

/**
 * Returns the value as a BigDecimal with at least [requestedDecimalPlaces] digits after the decimal point.
 * Values that already have enough digits after the point are kept as they are.
 */
fun Double.roundToAtLeast(requestedDecimalPlaces: Int): BigDecimal {
    val value = BigDecimal(this.toString())

    // Enough digits after the decimal point already: keep the value unchanged.
    return if (value.scale() >= requestedDecimalPlaces) {
        value
    } else {
        // roundUS always uses '.', so the BigDecimal constructor can parse the result.
        val roundedToCorrectDecimalPlaces = this.roundUS(requestedDecimalPlaces)
        BigDecimal(roundedToCorrectDecimalPlaces)
    }
}

fun Double.roundToSignificantFigures(significantFigures: Int): String {
    return if (isFinite().and(!isNaN())) {
        // MathContext rounds HALF_UP, so 0.012345 with 2 gives "0.012".
        BigDecimal(this).round(MathContext(significantFigures)).toDouble().toString()
    } else "0.0"
}

fun Double.convertBytesToMegabits(): Double {
    val bytesInKilobytes: Double = 1000.0
    val bitsInBytes: Double = 8.0

    // Decimal units, so 125000 bytes is 1,000,000 bits, giving 1.0.
    val megaBits: Double = ((this * bitsInBytes) / bytesInKilobytes) / bytesInKilobytes
    return megaBits
}

fun Double.convertBytesToMegabytes(): Double {
    val bytesInKilobytes: Double = 1000.0

    val megaBytes: Double = (this / bytesInKilobytes) / bytesInKilobytes
    return megaBytes
}
