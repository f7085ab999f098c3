package com.calvevik.one.core.ext

import com.calvevik.android.extensions.convertBytesToMegabits
import com.calvevik.android.extensions.localised

/** A throughput in bytes per second as megabits per second, or null when there is none. */
fun Int?.toFormattedThroughput(significantFigures: Int): String? =
    this?.toDouble()?.convertBytesToMegabits()?.localised(significantFigures)
