/*
 * LatencyResult fields become localised strings with the requested number of significant figures,
 * and null is returned when the needed values are absent.
 */
package com.calvevik.one.core.ext

import com.calvevik.android.extensions.localised
import com.calvevik.android.model.domain.LatencyResult

/**
 * roundTripTime is divided by 1000 before localising, so 23500 becomes 23.5. Jitter below is
 * scaled the same way.
 */
fun LatencyResult.toFormattedLatency(significantFigures: Int): String? =
    if (this.roundTripTime == null) null else this.roundTripTime?.div(1000.0)?.localised(
        numSignificantFigures = significantFigures
    )

fun LatencyResult.toFormattedJitter(significantFigures: Int): String? =
    if (this.jitter == null) null else this.jitter?.div(1000.0)?.localised(
        numSignificantFigures = significantFigures
    )

// Percentage of sent packets that were not received, clamped to 0..100
fun LatencyResult.toFormattedPacketLoss(significantFigures: Int): String? =
    if (this.packetsSent == null || this.packetsReceived == null) null
    else ((this.packetsSent?.toDouble()?.minus(this.packetsReceived?.toDouble() ?: 0.0))?.div(
        this.packetsSent?.toDouble() ?: 1.0
    ))?.times(100)
        .run {
            // Loss is (sent − received) / sent × 100, so 10 sent and 9 received gives 10.0. The
            // range checks compare the value after toInt truncation.
            when {
                this != null && this.toInt() < 0 -> 0.0.localised(numSignificantFigures = significantFigures)
                this != null && this.toInt() > 100 -> 100.0.localised(
                    numSignificantFigures = significantFigures
                )
                else -> this?.localised(numSignificantFigures = significantFigures)
            }
        }
