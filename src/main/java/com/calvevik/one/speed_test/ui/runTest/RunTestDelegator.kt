/*
 * Carries events from the run-test view model to its view through six publish relays, one per kind
 * of event. Each relay is exposed twice: the plain getter returns it as an Observable for the view
 * to subscribe to, and the Updated getter returns the same object as a Consumer for the view model
 * to push values into. A PublishRelay keeps no value and never terminates, so a value pushed
 * before the view subscribes is lost.
 */
package com.calvevik.one.speed_test.ui.runTest

import com.jakewharton.rxrelay2.PublishRelay
import com.calvevik.one.core.base.BaseDelegator
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.view.adapter.test.model.ResultInfoUi
import com.calvevik.one.speed_test_runner.domain.model.ShowDataLimitsEvent
import com.calvevik.one.speed_test_runner.domain.model.TestValidationEvent
import com.calvevik.one.speed_test_runner.runner.model.QuitTestEvent
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class RunTestDelegator : BaseDelegator() {
    private val testsRelay = PublishRelay.create<List<RecyclerItem>>()
    private val resultInfoRelay =  PublishRelay.create<ResultInfoUi>()
    private val quitTestsRelay =  PublishRelay.create<QuitTestEvent>()
    private val testValidationRelay =  PublishRelay.create<TestValidationEvent>()
    private val dataLimitsRelay =  PublishRelay.create<ShowDataLimitsEvent>()
    /**
     * Receives true when a test run is subscribed and false when that run ends.
     */
    private val testRunningRelay = PublishRelay.create<Boolean>()

    fun tests() = testsRelay as Observable<List<RecyclerItem>>
    fun testsUpdated() = testsRelay as Consumer<List<RecyclerItem>>

    fun resultInfo() = resultInfoRelay as Observable<ResultInfoUi>
    fun resultInfoUpdated() = resultInfoRelay as Consumer<ResultInfoUi>

    fun quitTests() = quitTestsRelay as Observable<QuitTestEvent>
    fun quitTestsUpdated() = quitTestsRelay as Consumer<QuitTestEvent>

    fun testValidation() = testValidationRelay as Observable<TestValidationEvent>
    fun testValidationUpdated() = testValidationRelay as Consumer<TestValidationEvent>

    fun dataLimits() = dataLimitsRelay as Observable<ShowDataLimitsEvent>
    fun dataLimitsUpdated() = dataLimitsRelay as Consumer<ShowDataLimitsEvent>

    fun testRunning() = testRunningRelay as Observable<Boolean>
    fun testRunningUpdated() = testRunningRelay as Consumer<Boolean>
}
