/*
 * Shares the latest speed test history list: writers push through the Consumer and readers observe
 * the same relay.
 */
package com.calvevik.one.testHistory.ui.testHistory.speedTest

import com.jakewharton.rxrelay2.BehaviorRelay
import com.calvevik.one.core.base.BaseDelegator
import com.calvevik.one.core.base.RecyclerItem

import io.reactivex.Observable
import io.reactivex.functions.Consumer

class SpeedTestHistoryDelegator : BaseDelegator() {

    /**
     * New subscribers get the most recent list at once.
     */
    private val testHistoryRelay = BehaviorRelay.create<List<RecyclerItem>>()

    fun testHistory(): Observable<List<RecyclerItem>> = testHistoryRelay

    fun testHistoryUpdated(): Consumer<List<RecyclerItem>> = testHistoryRelay
}
