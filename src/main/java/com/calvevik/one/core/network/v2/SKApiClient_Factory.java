/*
 * Builds an SKApiClient around a NetworkConnectionClient requested from the held provider on every
 * get call. Whether clients share one connection client depends on how that provider is bound, not
 * on this factory.
 */
package com.calvevik.one.core.network.v2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SKApiClient_Factory implements Factory<SKApiClient> {
  private final Provider<NetworkConnectionClient> networkConnectionClientProvider;

  public SKApiClient_Factory(Provider<NetworkConnectionClient> networkConnectionClientProvider) {
    this.networkConnectionClientProvider = networkConnectionClientProvider;
  }

  @Override
  public SKApiClient get() {
    return newInstance(networkConnectionClientProvider.get());
  }

  public static SKApiClient_Factory create(
      Provider<NetworkConnectionClient> networkConnectionClientProvider) {
    return new SKApiClient_Factory(networkConnectionClientProvider);
  }

  /**
   * Static path for callers that already hold a connection client and want the API client without
   * a provider.
   */
  public static SKApiClient newInstance(NetworkConnectionClient networkConnectionClient) {
    return new SKApiClient(networkConnectionClient);
  }
}
