/*
 * Dagger members injector for AuthorizationClient. It holds providers for the OkHttpClient and the
 * Retrofit, and in injectMembers it takes one instance from each and assigns it to the client's
 * lateinit fields.
 */
package com.calvevik.one.core.network.client;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class AuthorizationClient_MembersInjector implements MembersInjector<AuthorizationClient> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Retrofit> retrofitProvider;

  public AuthorizationClient_MembersInjector(Provider<OkHttpClient> clientProvider, Provider<Retrofit> retrofitProvider) {
    this.clientProvider = clientProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<AuthorizationClient> create(Provider<OkHttpClient> clientProvider, Provider<Retrofit> retrofitProvider) {
    return new AuthorizationClient_MembersInjector(clientProvider, retrofitProvider);
  }

  @Override
  public void injectMembers(AuthorizationClient instance) {
    // The client is set before the retrofit. Whether each get() yields a new or a shared object
    // depends on how the provider is bound.
    injectClient(instance, clientProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  /**
   * Public and static, so it can be called without an injector instance; the annotation names the
   * field this method writes.
   */
  @InjectedFieldSignature("com.calvevik.one.core.network.client.AuthorizationClient.client")
  public static void injectClient(AuthorizationClient instance, OkHttpClient client) {
    instance.client = client;
  }

  @InjectedFieldSignature("com.calvevik.one.core.network.client.AuthorizationClient.retrofit")
  public static void injectRetrofit(AuthorizationClient instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
