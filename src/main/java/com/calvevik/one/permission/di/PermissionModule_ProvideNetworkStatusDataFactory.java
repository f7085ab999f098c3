/*
 * Dagger factory for the ILocationPermissionState binding. Each get() resolves a Context and
 * passes it to provideNetworkStatusData on PermissionModule's INSTANCE. create() wraps the Context
 * provider for the component's use.
 */
package com.calvevik.one.permission.di;

import android.content.Context;

import com.calvevik.one.permission.ILocationPermissionState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class PermissionModule_ProvideNetworkStatusDataFactory implements Factory<ILocationPermissionState> {
    private final Provider<Context> contextProvider;

    public PermissionModule_ProvideNetworkStatusDataFactory(
            Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ILocationPermissionState get() {
        // Scoping to a single shared state, if any, happens outside this factory; every call here
        // delegates to the module again.
        return provideNetworkStatusData(contextProvider.get());
    }

    public static PermissionModule_ProvideNetworkStatusDataFactory create(
            Provider<Context> contextProvider) {
        return new PermissionModule_ProvideNetworkStatusDataFactory(contextProvider);
    }

    public static ILocationPermissionState provideNetworkStatusData(Context context) {
        // Rejects a null return from the module method via checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(PermissionModule.INSTANCE.provideNetworkStatusData(context));
    }
}
