/*
 * Passes a Module to ModuleNavigationManager.navigate. Because of the invoke operator, callers can
 * write useCase(Module.SPEED_TEST) and get a Single of the screen event.
 */
package com.calvevik.one.presentation.main2.activity

import com.calvevik.one.core.navigation.model.Module
import com.calvevik.one.presentation.main2.activity.domain.model.ShowScreenEvent
import com.calvevik.one.presentation.main2.activity.domain.moduleNavigationManager.ModuleNavigationManager
import io.reactivex.Single

class GetModuleNavigationUseCase(
    private val moduleNavigationManager: ModuleNavigationManager
) {
    operator fun invoke(module: Module): Single<ShowScreenEvent> = moduleNavigationManager.navigate(module)
}
