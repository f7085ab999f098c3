/*
 * Fills the latency, jitter and packet-loss rows from one latency measurement. On success, each
 * value goes through its own formatter with argument 3 and is wrapped in a millisecond or percent
 * unit string. Otherwise all three rows show the uppercased failed text.
 */
package com.calvevik.one.executor.presentation

import com.calvevik.android.model.domain.LatencyResult
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.one.core.ext.toFormattedJitter
import com.calvevik.one.core.ext.toFormattedLatency
import com.calvevik.one.core.ext.toFormattedPacketLoss
import com.calvevik.one.executor.R
import java.util.Locale

internal fun ExecutorActivity.updateLatencyRowResult(result: IResult) {
    // The cast throws ClassCastException if any other result type is passed in.
    val latencyResult = result as LatencyResult
    if (latencyResult.isSuccess()) {
        latencyRow?.bindValue(
            getString(
                R.string.millisec_value_unit,
                latencyResult.toFormattedLatency(3).toString()
            )
        )

        jitterRow?.bindValue(
            getString(
                R.string.millisec_value_unit,
                latencyResult.toFormattedJitter(3).toString()
            )
        )

        packetLossRow?.bindValue(
            getString(
                R.string.percent_value_unit,
                latencyResult.toFormattedPacketLoss(3).toString()
            )
        )
    } else {
        latencyRow?.bindValue(getString(R.string.failed).uppercase(Locale.getDefault()))
        jitterRow?.bindValue(getString(R.string.failed).uppercase(Locale.getDefault()))
        packetLossRow?.bindValue(getString(R.string.failed).uppercase(Locale.getDefault()))
    }
    // Only the latency row's progress bar is hidden here, while the jitter and packet-loss rows'
    // bars are left as they were.
    latencyRow?.toggleProgressBar(false)
}
