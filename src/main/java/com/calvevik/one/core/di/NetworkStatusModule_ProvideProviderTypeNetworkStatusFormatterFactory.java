/*
 * Provides the INetworkStatusFormatter with no inputs, in the same shape as the status-data
 * factory: create() returns one lazily built shared factory, and get() forwards to the static
 * method.
 */
package com.calvevik.one.core.di;

import com.calvevik.one.core.network.INetworkStatusFormatter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class NetworkStatusModule_ProvideProviderTypeNetworkStatusFormatterFactory implements Factory<INetworkStatusFormatter> {

    /**
     * INSTANCE is built only when create() first reads it, and JVM class initialization ensures it
     * is built once.
     */
    private static final class InstanceHolder {
        private static final NetworkStatusModule_ProvideProviderTypeNetworkStatusFormatterFactory INSTANCE = new NetworkStatusModule_ProvideProviderTypeNetworkStatusFormatterFactory();

        private InstanceHolder() {
        }
    }

    public static NetworkStatusModule_ProvideProviderTypeNetworkStatusFormatterFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Each call asks NetworkStatusModule.INSTANCE anew and passes the result through
     * Preconditions.checkNotNull.
     */
    public static INetworkStatusFormatter provideProviderTypeNetworkStatusFormatter() {
        return Preconditions.checkNotNull(NetworkStatusModule.INSTANCE.provideProviderTypeNetworkStatusFormatter());
    }

    @Override // javax.inject.Provider
    public INetworkStatusFormatter get() {
        // Because the static method does the lookup, get() and direct static callers receive the
        // same null-checked result.
        return provideProviderTypeNetworkStatusFormatter();
    }
}
