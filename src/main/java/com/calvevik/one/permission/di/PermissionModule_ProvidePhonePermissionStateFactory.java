/*
 * Dagger factory for the IPhonePermissionState binding that PhonePermissionViewModel_Factory
 * consumes. Each get() resolves a Context and passes it to providePhonePermissionState on
 * PermissionModule's INSTANCE.
 */
package com.calvevik.one.permission.di;

import android.content.Context;

import com.calvevik.one.permission.IPhonePermissionState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class PermissionModule_ProvidePhonePermissionStateFactory implements Factory<IPhonePermissionState> {
    private final Provider<Context> contextProvider;

    public PermissionModule_ProvidePhonePermissionStateFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public IPhonePermissionState get() {
        // Each call delegates anew. If view models must share one state, the component has to wrap
        // this factory in a scoped provider.
        return providePhonePermissionState(contextProvider.get());
    }

    public static PermissionModule_ProvidePhonePermissionStateFactory create(
            Provider<Context> contextProvider) {
        return new PermissionModule_ProvidePhonePermissionStateFactory(contextProvider);
    }

    public static IPhonePermissionState providePhonePermissionState(Context context) {
        // checkNotNullFromProvides throws when the module returns null, so a null state never
        // reaches a view model.
        return Preconditions.checkNotNullFromProvides(PermissionModule.INSTANCE.providePhonePermissionState(context));
    }
}
