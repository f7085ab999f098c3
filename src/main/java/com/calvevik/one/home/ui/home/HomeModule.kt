/*
 * Dagger module providing an unscoped HomeDelegator, newly built per request.
 */
package com.calvevik.one.home.ui.home

import dagger.Module
import dagger.Provides

@Module
object HomeModule {

    @Provides
    fun provideDelegator(): HomeDelegator = HomeDelegator()
}
