/*
 * Hilt bindings in the singleton component for the network status chain: a source of
 * NetworkStatusInfo values, a formatter, and an INetworkStatus whose String flow is built from
 * those two by NetworkStatusMapFlow.
 */
package com.calvevik.one.core.di

import com.calvevik.one.core.network.INetworkStatus
import com.calvevik.one.core.network.INetworkStatusData
import com.calvevik.one.core.network.INetworkStatusFormatter
import com.calvevik.one.core.network.NetworkStatusInfo
import com.calvevik.one.core.network.NetworkStatusMapFlow
import com.calvevik.one.core.network.ProviderTypeNetworkStatusFormatter
import com.calvevik.one.core.network.emitNetworkStatusInfos
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Module
@InstallIn(SingletonComponent::class)
object NetworkStatusModule {

    /**
     * The flow is cold, so emitNetworkStatusInfos runs anew for each collector, in that
     * collector's coroutine.
     */
    @Provides
    fun provideNetworkStatusData(): INetworkStatusData = object : INetworkStatusData {
        override val networkStatusInfo: Flow<NetworkStatusInfo> = flow { emitNetworkStatusInfos() }
    }

    @Provides
    fun provideProviderTypeNetworkStatusFormatter(): INetworkStatusFormatter = ProviderTypeNetworkStatusFormatter()

    /**
     * None of these providers is scoped, so each injection builds a fresh object, and each
     * INetworkStatus gets its own data source and formatter.
     */
    @Provides
    fun provideExecutorProgressNetworkStatus(
        data: INetworkStatusData,
        formatter: INetworkStatusFormatter
    ): INetworkStatus = object : INetworkStatus {
        override val networkStatus: Flow<String> = NetworkStatusMapFlow(data.networkStatusInfo, formatter)
    }
}
