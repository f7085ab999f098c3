/*
 * Marks the challenge-test info as seen in the state store; setHasSeenInfo writes true and never
 * clears it.
 */
package com.calvevik.one.speed_test.ui.challengeInfo

import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.model.state.challenge.ChallengeTestStateStore

class ChallengeTestInfoViewModel(
    private val store: ChallengeTestStateStore
) : BaseViewModel() {
    fun setHasSeenInfo() = store.putHasSeenInfo(true)
}
