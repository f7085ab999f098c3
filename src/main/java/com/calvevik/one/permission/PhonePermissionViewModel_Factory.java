/*
 * Dagger factory for PhonePermissionViewModel. get() pulls an IPhonePermissionState from the
 * stored provider and passes it to newInstance(), which calls the constructor. create() only wraps
 * a provider, so no state is requested until get() runs.
 */
package com.calvevik.one.permission;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class PhonePermissionViewModel_Factory implements Factory<PhonePermissionViewModel> {
    private final Provider<IPhonePermissionState> permissionStateProvider;

    public PhonePermissionViewModel_Factory(
            Provider<IPhonePermissionState> permissionStateProvider) {
        this.permissionStateProvider = permissionStateProvider;
    }

    @Override
    public PhonePermissionViewModel get() {
        // The provider is asked again on every call. Whether two view models share one state
        // therefore depends on how that binding is scoped.
        return newInstance(permissionStateProvider.get());
    }

    public static PhonePermissionViewModel_Factory create(
            Provider<IPhonePermissionState> permissionStateProvider) {
        return new PhonePermissionViewModel_Factory(permissionStateProvider);
    }

    public static PhonePermissionViewModel newInstance(IPhonePermissionState permissionState) {
        return new PhonePermissionViewModel(permissionState);
    }
}
