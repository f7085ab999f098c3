/*
 * Dagger module whose unscoped provider builds a new SettingsDelegator per request.
 */
package com.calvevik.one.settings.ui.settings

import dagger.Module
import dagger.Provides

@Module
object SettingsModule {

    @Provides
    fun provideDelegator(): SettingsDelegator = SettingsDelegator()
}
