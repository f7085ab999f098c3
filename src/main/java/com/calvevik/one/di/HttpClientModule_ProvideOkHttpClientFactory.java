/*
 * Supplies an OkHttpClient by calling provideOkHttpClient() on a HttpClientModule instance passed
 * to the factory, not on a shared module singleton, so any state that module holds shapes the
 * client.
 */
package com.calvevik.one.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class HttpClientModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The module instance whose method builds the client; each factory is bound to the one module it
   * was created with.
   */
  private final HttpClientModule module;

  public HttpClientModule_ProvideOkHttpClientFactory(HttpClientModule module) {
    this.module = module;
  }

  public static HttpClientModule_ProvideOkHttpClientFactory create(
      HttpClientModule module) {
    return new HttpClientModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(HttpClientModule instance) {
    // The static form takes the module explicitly, and a null client from the module throws here.
    return Preconditions.checkNotNull(instance.provideOkHttpClient());
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }
}
