/*
 * Picks the screen event for a module. The speed test and challenge branches return whatever
 * Single their flow manager's determineScreen gives. The privacy policy branch returns an already
 * completed Single.
 */
package com.calvevik.one.presentation.main2.activity.domain.moduleNavigationManager

import com.calvevik.one.core.navigation.model.Module
import com.calvevik.one.presentation.main2.activity.domain.model.ShowScreenEvent
import com.calvevik.one.presentation.main2.activity.domain.moduleNavigationManager.challenge.ChallengeTestFlowManager
import com.calvevik.one.presentation.main2.activity.domain.moduleNavigationManager.speedTest.SpeedTestFlowManager
import com.calvevik.one.settings.ui.privacyPolicy.PrivacyPolicyFragment
import io.reactivex.Single

/**
 * The two test modules decide their next screen from their stored state; the privacy policy is a
 * single screen.
 */
class ModuleNavigationManagerImpl(
    private val speedTestFlowManager: SpeedTestFlowManager,
    private val challengeTestFlowManager: ChallengeTestFlowManager
) : ModuleNavigationManager {

    /**
     * This when is an expression with no else, so it must cover every Module value. Adding a
     * Module constant stops compilation until it gets a branch here.
     */
    override fun navigate(module: Module): Single<ShowScreenEvent> =
        when (module) {
            Module.SPEED_TEST -> speedTestFlowManager.determineScreen()
            Module.CHALLENGE -> challengeTestFlowManager.determineScreen()
            // Single.just wraps a fragment created at call time, so each navigate call builds a
            // new PrivacyPolicyFragment even if nobody subscribes.
            Module.PRIVACY_POLICY -> Single.just(ShowScreenEvent(PrivacyPolicyFragment(), null, true))
        }
}
