/*
 * Supplies, as a Single, the screen for the challenge module. ModuleNavigationManagerImpl calls it
 * for Module.CHALLENGE.
 */
package com.calvevik.one.presentation.main2.activity.domain.moduleNavigationManager.challenge

import com.calvevik.one.presentation.main2.activity.domain.model.ShowScreenEvent
import io.reactivex.Single

interface ChallengeTestFlowManager {
    fun determineScreen(): Single<ShowScreenEvent>
}
