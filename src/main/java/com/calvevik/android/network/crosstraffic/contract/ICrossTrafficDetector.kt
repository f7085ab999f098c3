/*
 * Contract for a source of per-interval traffic counts, split between this app and the others,
 * delivered as Rx Observables of CrossTrafficPojo.
 */
package com.calvevik.android.network.crosstraffic.contract

import android.content.Context
import com.calvevik.android.network.crosstraffic.domain.CrossTrafficPojo
import io.reactivex.Observable

interface ICrossTrafficDetector {
    fun setCrossTrafficThresholdBitsPerSec(crossTrafficThresholdBitsPerSec: Int)
    fun start(context: Context): Observable<CrossTrafficPojo>
    fun allTrafficLastIntervalMilliSec(intervalMillisec: Long): Observable<CrossTrafficPojo>
}
