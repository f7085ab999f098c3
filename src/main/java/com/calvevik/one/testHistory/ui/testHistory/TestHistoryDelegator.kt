/*
 * Carries tab titles and the has-history flag from the view model to the fragment, each through
 * one PublishRelay exposed as a Consumer for the producer and an Observable for the observer; a
 * value accepted before anyone subscribes is lost.
 */
package com.calvevik.one.testHistory.ui.testHistory

import com.jakewharton.rxrelay2.PublishRelay
import com.calvevik.one.core.base.BaseDelegator

import io.reactivex.Observable
import io.reactivex.functions.Consumer

class TestHistoryDelegator : BaseDelegator() {

    private val tabTitlesRelay = PublishRelay.create<List<String>>()
    fun tabTitles(): Observable<List<String>> = tabTitlesRelay
    fun tabTitlesUpdated(): Consumer<List<String>> = tabTitlesRelay

    private val testHistoryExistsRelay = PublishRelay.create<Boolean>()
    fun testHistoryExists(): Observable<Boolean> = testHistoryExistsRelay
    fun testHistoryExistsUpdated(): Consumer<Boolean> = testHistoryExistsRelay
}
