/*
 * Hilt module in the singleton component that builds a DataCapConfigurationStore from the
 * application context. It has no scope annotation, so each injection gets a new store.
 */
package com.calvevik.one.core.model.state.dataCapConfig

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object DataCapConfigurationStoreModule {

    @Provides
    fun provideDataCapConfigurationStore(@ApplicationContext context: Context): DataCapConfigurationStore =
        DataCapConfigurationStore(context)
}
