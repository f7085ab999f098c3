/*
 * Loads the test history for a category on the io scheduler and publishes either the list or a
 * string-resource error id through the delegator the fragment observes. It also sets the contact
 * flags in the speed test and challenge state stores to false before the fragment launches a new
 * test.
 */
package com.calvevik.one.testHistory.ui.testHistory.speedTest

import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.ext.applyProgressLoader
import com.calvevik.one.core.model.state.challenge.ChallengeTestStateStore
import com.calvevik.one.core.model.state.speedTest.SpeedTestStateStore
import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider
import com.calvevik.one.testHistory.R
import com.calvevik.one.testHistory.ui.testHistory.domain.GetTestHistoryUseCase
import com.calvevik.one.testHistory.ui.testHistory.domain.model.TestCategory
import io.reactivex.rxkotlin.plusAssign

class SpeedTestHistoryViewModel(
    val delegator: SpeedTestHistoryDelegator,
    private val getTestHistoryUseCase: GetTestHistoryUseCase,
    private val scheduler: SchedulersProvider,
    private val speedTestStateStore: SpeedTestStateStore,
    private val challengeTestStateStore: ChallengeTestStateStore
) : BaseViewModel() {

    /**
     * Each call adds another subscription to disposables, so every resume starts a new load.
     * Results are pushed into the delegator's testHistoryUpdated consumer, which feeds the stream
     * the fragment renders.
     */
    fun fetchHistory(testCategory: TestCategory) {
        disposables +=
                getTestHistoryUseCase(testCategory)
                    .subscribeOn(scheduler.io())
                    .applyProgressLoader(delegator)
                    .subscribe(
                        { delegator.testHistoryUpdated().accept(it) },
                        {
                            // Every failure becomes this one string resource id; the throwable
                            // itself is not passed on.
                            delegator.errorUpdated(R.string.failed_to_get_history)
                        }
                    )
    }

    fun resetHasSeenChallengeContactState() {
        challengeTestStateStore.putHasSeenContact(false)
    }

    fun resetHasSeenSpeedContactState() {
        speedTestStateStore.putHasSeenContact(false)
    }

    fun resetSkippedContactState() {
        speedTestStateStore.putHasSkippedContact(false)
    }
}
