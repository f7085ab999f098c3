package com.calvevik.one.home.ui.home.domain.model

/**
 * Which settings screen the permission dialog opens.
 */
enum class SettingsToLaunch {
    LOCATION,
    APP
}
