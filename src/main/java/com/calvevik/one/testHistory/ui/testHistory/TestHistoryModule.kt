/*
 * Dagger module that supplies a new TestHistoryDelegator at every unscoped injection.
 */
package com.calvevik.one.testHistory.ui.testHistory

import dagger.Module
import dagger.Provides

@Module
object TestHistoryModule {

    @Provides
    fun provideDelegator(): TestHistoryDelegator = TestHistoryDelegator()
}
