/*
 * Maps a navigation Module to a Single that emits the screen event to show.
 * ModuleNavigationManagerImpl implements it.
 */
package com.calvevik.one.presentation.main2.activity.domain.moduleNavigationManager

import com.calvevik.one.core.navigation.model.Module
import com.calvevik.one.presentation.main2.activity.domain.model.ShowScreenEvent
import io.reactivex.Single

interface ModuleNavigationManager {
    fun navigate(module: Module): Single<ShowScreenEvent>
}
