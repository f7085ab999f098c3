/*
 * Provides INetworkStatusData, which needs no inputs. create() hands out one shared factory, and
 * get() goes through the static method, which asks NetworkStatusModule.INSTANCE on every call and
 * fails on a null result.
 */
package com.calvevik.one.core.di;

import com.calvevik.one.core.network.INetworkStatusData;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class NetworkStatusModule_ProvideNetworkStatusDataFactory implements Factory<INetworkStatusData> {

    /**
     * The nested holder delays building the shared instance until create() first touches it, and
     * JVM class initialization makes that one-time build thread-safe.
     */
    private static final class InstanceHolder {
        private static final NetworkStatusModule_ProvideNetworkStatusDataFactory INSTANCE = new NetworkStatusModule_ProvideNetworkStatusDataFactory();

        private InstanceHolder() {
        }
    }

    public static NetworkStatusModule_ProvideNetworkStatusDataFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static INetworkStatusData provideNetworkStatusData() {
        return Preconditions.checkNotNull(NetworkStatusModule.INSTANCE.provideNetworkStatusData());
    }

    @Override // javax.inject.Provider
    public INetworkStatusData get() {
        return provideNetworkStatusData();
    }
}
