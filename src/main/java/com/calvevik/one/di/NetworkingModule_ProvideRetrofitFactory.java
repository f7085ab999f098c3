/*
 * Builds the Retrofit instance from three injected parts, the base URL string, a Gson instance and
 * an OkHttpClient, by forwarding them to NetworkingModule.INSTANCE.provideRetrofit. get() resolves
 * the providers and delegates to the static provideRetrofit, which can also be called directly
 * with values in hand.
 */
package com.calvevik.one.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkingModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<String> urlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkingModule_ProvideRetrofitFactory(Provider<String> urlProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.urlProvider = urlProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are read in parameter order (url, gson, client) on every call, so each get()
    // triggers a new module call.
    return provideRetrofit(urlProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkingModule_ProvideRetrofitFactory create(Provider<String> urlProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkingModule_ProvideRetrofitFactory(urlProvider, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(String url, Gson gson, OkHttpClient okHttpClient) {
    // A null result from the module raises an exception here rather than being returned.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.provideRetrofit(url, gson, okHttpClient));
  }
}
