/*
 * Passes test definition lists from a producer to observers through one PublishRelay, which is
 * exposed both as an Observable and as a Consumer. Subscribers receive only lists pushed after
 * they subscribe, and nothing is replayed.
 */
package com.calvevik.one.settings.ui.testDefinitions

import com.jakewharton.rxrelay2.PublishRelay
import com.calvevik.one.core.base.BaseDelegator
import com.calvevik.one.core.base.RecyclerItem
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class TestDefinitionsDelegator : BaseDelegator() {
    private val testDefinitionsRelay: PublishRelay<List<RecyclerItem>> = PublishRelay.create()
    fun testDefinitions(): Observable<List<RecyclerItem>> = testDefinitionsRelay
    fun testDefinitionsUpdated(): Consumer<List<RecyclerItem>> = testDefinitionsRelay
}
