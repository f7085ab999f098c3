/*
 * Supplies, as a Single, the screen for the speed test module. ModuleNavigationManagerImpl calls
 * it for Module.SPEED_TEST.
 */
package com.calvevik.one.presentation.main2.activity.domain.moduleNavigationManager.speedTest

import com.calvevik.one.presentation.main2.activity.domain.model.ShowScreenEvent
import io.reactivex.Single

interface SpeedTestFlowManager {
    fun determineScreen(): Single<ShowScreenEvent>
}
