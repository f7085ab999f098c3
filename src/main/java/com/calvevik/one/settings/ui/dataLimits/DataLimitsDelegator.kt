/*
 * Holds the relays through which DataLimitsViewModel pushes the loaded config list and the
 * cap-data switch state to the fragment, each exposed as an Observable to read and a Consumer to
 * write. PublishRelays replay nothing, so a subscriber only gets values accepted after it
 * attaches.
 */
package com.calvevik.one.settings.ui.dataLimits

import com.jakewharton.rxrelay2.PublishRelay
import com.calvevik.one.core.base.BaseDelegator
import com.calvevik.one.core.base.RecyclerItem
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class DataLimitsDelegator : BaseDelegator() {

    // Config
    private val dataLimitsConfigRelay = PublishRelay.create<List<RecyclerItem>>()
    fun dataLimitsConfig(): Observable<List<RecyclerItem>> = dataLimitsConfigRelay
    fun dataLimitsConfigUpdated(): Consumer<List<RecyclerItem>> = dataLimitsConfigRelay

    private val capDataUsageEnabledRelay = PublishRelay.create<Boolean>()
    fun capDataUsageEnabled(): Observable<Boolean> = capDataUsageEnabledRelay
    fun capDataUsageEnabledUpdated(): Consumer<Boolean> = capDataUsageEnabledRelay
}
