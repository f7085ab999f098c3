package com.calvevik.one.home.ui.home.domain.model

import com.calvevik.one.core.navigation.model.Module

/**
 * The outcome of the permission check for the module the user started; settingsToLaunch is null
 * when granted.
 */
data class PermissionStatusEvent(
    val granted: Boolean,
    val initiatedModule: Module,
    val settingsToLaunch: SettingsToLaunch?
)
