/*
 * Backs the test history screen with its two pages and two background checks. Each check runs on
 * the io scheduler, shows progress through the delegator and keeps its subscription in
 * disposables. A result is pushed into a delegator relay, and any failure posts the same
 * failed_to_get_history message.
 */
package com.calvevik.one.testHistory.ui.testHistory

import androidx.core.os.bundleOf

import com.calvevik.one.core.base.BaseFragment
import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.ext.applyProgressLoader
import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider
import com.calvevik.one.testHistory.R
import com.calvevik.one.testHistory.ui.testHistory.domain.GetTabTitlesUseCase
import com.calvevik.one.testHistory.ui.testHistory.domain.GetTestHistoryExistsUseCase
import com.calvevik.one.testHistory.ui.testHistory.domain.model.TestCategory
import com.calvevik.one.testHistory.ui.testHistory.speedTest.SpeedTestHistoryFragment

import io.reactivex.rxkotlin.plusAssign

class TestHistoryViewModel(
    val delegator: TestHistoryDelegator,
    private val schedulers: SchedulersProvider,
    private val getTabTitles: GetTabTitlesUseCase,
    private val getTestHistoryExists: GetTestHistoryExistsUseCase
) : BaseViewModel() {

    /**
     * Each read builds two new fragments, so callers should read it once and keep the list.
     */
    val fragments: List<BaseFragment<*>>
        get() = listOf(
            getChallengeHistoryFragment(),
            getSpeedTestHistoryFragment()
        )

    private fun getChallengeHistoryFragment(): BaseFragment<*> {
        return SpeedTestHistoryFragment().apply {
            // Both pages are the same fragment class, told apart only by the TestCategory stored
            // under this key.
            arguments = bundleOf("arg::speed::test::type" to TestCategory.CHALLENGE)
        }
    }

    private fun getSpeedTestHistoryFragment(): BaseFragment<*> {
        return SpeedTestHistoryFragment().apply {
            arguments = bundleOf("arg::speed::test::type" to TestCategory.SPEED_TEST)
        }
    }

    fun checkTestHistoryExists() {
        // The answer goes out through a relay that keeps no last value, so the fragment has to
        // subscribe before calling this.
        disposables += getTestHistoryExists()
            .subscribeOn(schedulers.io())
            .applyProgressLoader(delegator)
            .subscribe(
                { delegator.testHistoryExistsUpdated().accept(it) },
                { delegator.errorUpdated(R.string.failed_to_get_history) }
            )
    }

    fun initialiseTabTitles() {
        // The fragment calls this only after the history check has answered true.
        disposables += getTabTitles()
            .subscribeOn(schedulers.io())
            .applyProgressLoader(delegator)
            .subscribe(
                { delegator.tabTitlesUpdated().accept(it) },
                { delegator.errorUpdated(R.string.failed_to_get_history) }
            )
    }
}
