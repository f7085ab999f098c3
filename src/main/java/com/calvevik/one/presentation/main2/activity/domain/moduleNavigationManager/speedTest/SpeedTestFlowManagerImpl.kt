/*
 * Chooses the first screen of the speed test flow from stored flags. The info screen comes first
 * until info has been seen. Then the data-sharing screen is shown once. After that, the test run
 * screen opens with the consumer crowdsourced submission category.
 */
package com.calvevik.one.presentation.main2.activity.domain.moduleNavigationManager.speedTest

import androidx.core.os.bundleOf

import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.one.core.model.state.speedTest.SpeedTestStateStore
import com.calvevik.one.core.navigation.model.ContactFlow
import com.calvevik.one.presentation.main2.activity.domain.model.ShowScreenEvent
import com.calvevik.one.settings.ui.dataSharing.DataSharingFragment
import com.calvevik.one.speed_test.ui.runTest.RunTestFragment
import com.calvevik.one.speed_test.ui.speedTestInfo.SpeedTestInfoFragment

import io.reactivex.Single

class SpeedTestFlowManagerImpl(
    private val store : SpeedTestStateStore
) : SpeedTestFlowManager {

    private fun checkHasSeenContact(): Single<ShowScreenEvent> =
        store.getHasSeenContact().flatMap { hasSeenContact ->
            val event = if (hasSeenContact) {
                // Once contact has been seen, the test starts directly, tagging its submission
                // with the consumer crowdsourced category under submission::category.
                ShowScreenEvent(
                    RunTestFragment(),
                    bundleOf("submission::category" to SKSubmissionCategory.CONSUMER_CROWDSOURCED),
                    true
                )
            } else {
                // The contact flag is written while the data-sharing event is being built, before
                // that screen is shown.
                store.putHasSeenContact(true)
                val argument = bundleOf("contact::flow" to ContactFlow.SPEED_TEST)
                ShowScreenEvent(DataSharingFragment(), argument, true)
            }
            Single.just(event)
        }

    private fun checkHasSeenInfo(): Single<ShowScreenEvent> =
        store.getHasSeenInfo().flatMap { hasSeenTestInfo ->
            if (hasSeenTestInfo) {
                checkHasSeenContact()
            } else {
                Single.just(ShowScreenEvent(SpeedTestInfoFragment(), null, true))
            }
        }

    /**
     * The info flag is read first, so the contact flag is read only after info has been seen.
     */
    override fun determineScreen(): Single<ShowScreenEvent> = checkHasSeenInfo()
}
