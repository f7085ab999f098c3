/*
 * Pairs each scheduler stream with a PublishRelay: the view model pushes values through the
 * Consumer getters, and the fragment reads them through the Observable getters. A PublishRelay
 * keeps no last value, so only subscribers that are already attached see an emission.
 */
package com.calvevik.one.settings.ui.schedulerConfig

import com.jakewharton.rxrelay2.PublishRelay
import com.calvevik.one.core.base.BaseDelegator
import com.calvevik.one.core.base.RecyclerItem
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class SchedulerConfigDelegator : BaseDelegator() {

    // scheduler configuration
    private val schedulerConfigRelay = PublishRelay.create<List<RecyclerItem>>()
    fun schedulerConfig(): Observable<List<RecyclerItem>> = schedulerConfigRelay
    fun schedulerConfigUpdated(): Consumer<List<RecyclerItem>> = schedulerConfigRelay

    // scheduler enabled
    private val schedulerEnabledRelay = PublishRelay.create<Boolean>()
    fun schedulerEnabled(): Observable<Boolean> = schedulerEnabledRelay
    fun schedulerEnabledUpdated(): Consumer<Boolean> = schedulerEnabledRelay

}
