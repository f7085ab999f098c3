/*
 * Shares one relay between the view model, which pushes result lists through the Consumer, and the
 * screen, which observes them.
 */
package com.calvevik.one.testHistory.ui.testResults

import com.jakewharton.rxrelay2.PublishRelay
import com.calvevik.one.core.base.BaseDelegator
import com.calvevik.one.core.base.RecyclerItem
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class TestResultsDelegator : BaseDelegator() {

  /**
   * PublishRelay keeps no value, so any list pushed before subscribing is lost.
   */
  private val testResults = PublishRelay.create<List<RecyclerItem>>()

  fun testResults(): Observable<List<RecyclerItem>> = testResults

  fun testResultsUpdated(): Consumer<List<RecyclerItem>> = testResults
}
