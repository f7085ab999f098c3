/*
 * Dagger factory for ShowPhonePermissionRequestObserver. It holds one provider for the request
 * helper and one for the shown-handler. On each get() it resolves both and passes them, in that
 * order, to newInstance(), which calls the observer's two-argument constructor. create() stores
 * the providers without resolving either, so nothing is built until get().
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
public final class ShowPhonePermissionRequestObserver_Factory implements Factory<ShowPhonePermissionRequestObserver> {
    private final Provider<IPhonePermissionRequestHelper> phonePermissionRequestHelperProvider;

    // Supplies the handler that the observer receives as its second constructor argument.
    private final Provider<IPhonePermissionRequestShownHandler> onPhonePermissionRequestShownProvider;

    public ShowPhonePermissionRequestObserver_Factory(
            Provider<IPhonePermissionRequestHelper> phonePermissionRequestHelperProvider,
            Provider<IPhonePermissionRequestShownHandler> onPhonePermissionRequestShownProvider) {
        this.phonePermissionRequestHelperProvider = phonePermissionRequestHelperProvider;
        this.onPhonePermissionRequestShownProvider = onPhonePermissionRequestShownProvider;
    }

    @Override
    public ShowPhonePermissionRequestObserver get() {
        // The helper provider is resolved before the handler provider. Every call builds a new
        // observer, but sharing of the helper or handler depends on their bindings' scopes.
        return newInstance(phonePermissionRequestHelperProvider.get(), onPhonePermissionRequestShownProvider.get());
    }

    public static ShowPhonePermissionRequestObserver_Factory create(
            Provider<IPhonePermissionRequestHelper> phonePermissionRequestHelperProvider,
            Provider<IPhonePermissionRequestShownHandler> onPhonePermissionRequestShownProvider) {
        return new ShowPhonePermissionRequestObserver_Factory(phonePermissionRequestHelperProvider, onPhonePermissionRequestShownProvider);
    }

    // Allows building an observer from dependencies the caller already holds, without going
    // through providers.
    public static ShowPhonePermissionRequestObserver newInstance(
            IPhonePermissionRequestHelper phonePermissionRequestHelper,
            IPhonePermissionRequestShownHandler onPhonePermissionRequestShown) {
        return new ShowPhonePermissionRequestObserver(phonePermissionRequestHelper, onPhonePermissionRequestShown);
    }
}
