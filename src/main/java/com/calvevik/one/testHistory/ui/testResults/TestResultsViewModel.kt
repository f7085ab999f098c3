/*
 * Loads one test's results off the main thread and publishes either the list or an error message
 * through the delegator.
 */
package com.calvevik.one.testHistory.ui.testResults

import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.ext.applyProgressLoader
import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider
import com.calvevik.one.testHistory.R
import com.calvevik.one.testHistory.ui.testResults.domain.GetResultUseCase
import io.reactivex.rxkotlin.plusAssign

class TestResultsViewModel(
  val delegator: TestResultsDelegator,
  private val schedulers: SchedulersProvider,
  private val getResult: GetResultUseCase
) : BaseViewModel() {

  fun initialiseResult(summaryId: String) {
    getResult(summaryId)
      .applyProgressLoader(delegator)
      .subscribeOn(schedulers.io())
      .subscribe(
        { delegator.testResultsUpdated().accept(it) },
        { delegator.errorUpdated(R.string.failed_to_get_history) }
      )
      .let { disposables += it }
  }
}
