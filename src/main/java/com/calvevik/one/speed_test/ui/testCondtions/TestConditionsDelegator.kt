/*
 * Links the test-conditions view model to its fragment through three relays. Each private relay is
 * exposed twice: as an Observable the fragment reads and as a Consumer the view model pushes into.
 * Relays never emit terminal events, so these streams stay open whatever happens upstream.
 */
package com.calvevik.one.speed_test.ui.testCondtions

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.calvevik.one.core.base.BaseDelegator
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.speed_test.ui.testCondtions.domain.model.TestConditionSetEvent
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class TestConditionsDelegator : BaseDelegator() {

    // region relays
    private val testConditionsRelay: BehaviorRelay<List<RecyclerItem>> = BehaviorRelay.create()
    private val buttonEnabledRelay: PublishRelay<Boolean> = PublishRelay.create()
    private val testConditionsSetRelay: PublishRelay<TestConditionSetEvent> = PublishRelay.create()
    // endregion

    // region observables
    fun testConditions(): Observable<List<RecyclerItem>> = testConditionsRelay
    fun buttonEnabled(): Observable<Boolean> = buttonEnabledRelay
    fun testConditionsSet(): Observable<TestConditionSetEvent> = testConditionsSetRelay
    // endregion

    // region consumers
    fun testConditionsUpdated(): Consumer<List<RecyclerItem>> = testConditionsRelay
    fun buttonEnabledUpdated(): Consumer<Boolean> = buttonEnabledRelay
    fun testConditionsSetUpdated(): Consumer<TestConditionSetEvent> = testConditionsSetRelay
    // endregion
}
