/*
 * Creates an AuthorizationClient through its no-argument constructor and then sets its
 * OkHttpClient and Retrofit through the member-injection helpers, so a client from get is complete
 * only after both injections have run.
 */
package com.calvevik.one.core.network.client;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AuthorizationClient_Factory implements Factory<AuthorizationClient> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Retrofit> retrofitProvider;

  public AuthorizationClient_Factory(Provider<OkHttpClient> clientProvider,
      Provider<Retrofit> retrofitProvider) {
    this.clientProvider = clientProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthorizationClient get() {
    // The object newInstance returns has neither dependency set yet; code that calls newInstance
    // directly must inject both itself.
    AuthorizationClient instance = newInstance();
    // Each provider is queried once per get call: the HTTP client first, then the Retrofit
    // instance.
    AuthorizationClient_MembersInjector.injectClient(instance, clientProvider.get());
    AuthorizationClient_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static AuthorizationClient_Factory create(Provider<OkHttpClient> clientProvider,
      Provider<Retrofit> retrofitProvider) {
    return new AuthorizationClient_Factory(clientProvider, retrofitProvider);
  }

  public static AuthorizationClient newInstance() {
    return new AuthorizationClient();
  }
}
