/*
 * Builds LoginInteractor by constructor injection: get() takes an AuthorizationClient from the
 * stored provider on every call and passes it to newInstance, so each call creates a separate
 * interactor.
 */
package com.calvevik.one.core.model.interactor;

import com.calvevik.one.core.network.client.AuthorizationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
    private final Provider<AuthorizationClient> clientProvider;

    public LoginInteractor_Factory(Provider<AuthorizationClient> provider) {
        this.clientProvider = provider;
    }

    public static LoginInteractor_Factory create(Provider<AuthorizationClient> provider) {
        return new LoginInteractor_Factory(provider);
    }

    /**
     * Lets code that already holds a client build an interactor without going through a Provider.
     */
    public static LoginInteractor newInstance(AuthorizationClient authorizationClient) {
        return new LoginInteractor(authorizationClient);
    }

    @Override // javax.inject.Provider
    public LoginInteractor get() {
        return newInstance(this.clientProvider.get());
    }
}
