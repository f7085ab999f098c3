package com.calvevik.android.model.state

import com.calvevik.android.model.metric.environment.CrossTraffic
import com.calvevik.android.network.crosstraffic.domain.CrossTrafficPojo

/**
 * Collects the other-app traffic samples taken while a test runs, as average and peak bits per
 * second.
 */
class CrossTrafficReport {
    private val samples = mutableListOf<CrossTrafficPojo>()

    @Synchronized
    fun update(sample: CrossTrafficPojo) {
        samples.add(sample)
    }

    /** Null when no sample was taken. */
    @Synchronized
    fun convertForUpload(): CrossTraffic? {
        if (samples.isEmpty()) return null
        val rx = samples.map { it.rxOtherApp * 8 }
        val tx = samples.map { it.txOtherApp * 8 }
        return CrossTraffic(
            rxAvgBps = rx.average().toLong(),
            txAvgBps = tx.average().toLong(),
            rxPeakBps = rx.max(),
            txPeakBps = tx.max(),
        )
    }
}
