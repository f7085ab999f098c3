/*
 * Supplies an INetworkStatus to the Dagger graph by combining a status-data object with a
 * formatter. The constructor stores the two providers. Each get() pulls one value from each
 * provider and passes both to the static method, which delegates to NetworkStatusModule.INSTANCE
 * and rejects a null result. Nothing is cached here, so repeated get() calls yield whatever the
 * module returns for fresh provider values.
 */
package com.calvevik.one.core.di;

import com.calvevik.one.core.network.INetworkStatus;
import com.calvevik.one.core.network.INetworkStatusData;
import com.calvevik.one.core.network.INetworkStatusFormatter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStatusModule_ProvideExecutorProgressNetworkStatusFactory implements Factory<INetworkStatus> {
    private final Provider<INetworkStatusData> networkStatusDataProvider;
    private final Provider<INetworkStatusFormatter> networkStatusFormatterProvider;

    public NetworkStatusModule_ProvideExecutorProgressNetworkStatusFactory(Provider<INetworkStatusData> provider, Provider<INetworkStatusFormatter> provider2) {
        this.networkStatusDataProvider = provider;
        this.networkStatusFormatterProvider = provider2;
    }

    /**
     * Builds a new factory on each call, unlike the no-argument factories that hand out one shared
     * instance.
     */
    public static NetworkStatusModule_ProvideExecutorProgressNetworkStatusFactory create(Provider<INetworkStatusData> provider, Provider<INetworkStatusFormatter> provider2) {
        return new NetworkStatusModule_ProvideExecutorProgressNetworkStatusFactory(provider, provider2);
    }

    /**
     * Static path for callers that already hold both dependencies; the module's result goes
     * through Preconditions.checkNotNull before it is returned.
     */
    public static INetworkStatus provideExecutorProgressNetworkStatus(INetworkStatusData iNetworkStatusData, INetworkStatusFormatter iNetworkStatusFormatter) {
        return Preconditions.checkNotNull(NetworkStatusModule.INSTANCE.provideExecutorProgressNetworkStatus(iNetworkStatusData, iNetworkStatusFormatter));
    }

    @Override // javax.inject.Provider
    public INetworkStatus get() {
        // Java evaluates arguments left to right, so the data provider is queried before the
        // formatter provider.
        return provideExecutorProgressNetworkStatus(this.networkStatusDataProvider.get(), this.networkStatusFormatterProvider.get());
    }
}
