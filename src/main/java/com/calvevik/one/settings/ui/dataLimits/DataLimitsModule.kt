/*
 * Provides a DataLimitsDelegator; being unscoped, each injection gets a new one.
 */
package com.calvevik.one.settings.ui.dataLimits

import dagger.Module
import dagger.Provides

@Module
object DataLimitsModule {

    @Provides
    fun provideDelegator(): DataLimitsDelegator = DataLimitsDelegator()
}
