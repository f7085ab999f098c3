/*
 * Picks the first screen of the challenge test flow from two stored flags. The info screen comes
 * first until info has been seen. Then the data-sharing screen is shown once. After that, the
 * conditions certification screen is shown.
 */
package com.calvevik.one.presentation.main2.activity.domain.moduleNavigationManager.challenge

import androidx.core.os.bundleOf

import com.calvevik.one.core.model.state.challenge.ChallengeTestStateStore
import com.calvevik.one.core.navigation.model.ContactFlow
import com.calvevik.one.presentation.main2.activity.domain.model.ShowScreenEvent
import com.calvevik.one.settings.ui.dataSharing.DataSharingFragment
import com.calvevik.one.speed_test.ui.challengeInfo.ChallengeTestInfoFragment
import com.calvevik.one.speed_test.ui.conditionsCertification.TestConditionsCertificationFragment

import io.reactivex.Single

class ChallengeTestFlowManagerImpl(
    private val store : ChallengeTestStateStore
) : ChallengeTestFlowManager {

    private fun checkHasSeenContact(): Single<ShowScreenEvent> =
        store.getHasSeenContact().flatMap { hasSeenContact ->
            val event = if (hasSeenContact) {
                ShowScreenEvent(TestConditionsCertificationFragment(), null, true)
            } else {
                // The contact flag is set as soon as the data-sharing screen is chosen, not after
                // that screen is left.
                store.putHasSeenContact(true)
                // The contact::flow argument passes ContactFlow.CHALLENGE to the shared
                // data-sharing screen.
                val argument = bundleOf("contact::flow" to ContactFlow.CHALLENGE)
                ShowScreenEvent(DataSharingFragment(), argument, true)
            }
            Single.just(event)
        }

    /**
     * Runs first: the contact flag is read only when info has already been seen, so with both
     * flags false the result is the info screen.
     */
    private fun checkHasSeenInfo(): Single<ShowScreenEvent> =
        store.getHasSeenInfo().flatMap { hasSeenTestInfo ->
            if (hasSeenTestInfo) {
                checkHasSeenContact()
            } else {
                Single.just(ShowScreenEvent(ChallengeTestInfoFragment(), null, true))
            }
        }

    override fun determineScreen(): Single<ShowScreenEvent> = checkHasSeenInfo()
}
