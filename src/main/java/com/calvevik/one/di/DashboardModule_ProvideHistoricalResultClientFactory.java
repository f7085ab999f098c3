/*
 * Builds the HistoricalResultClient from three inputs: an okhttp3 Cache, an ILocalStore and a
 * RefreshTokenInteractor. get() fetches them from their providers in that order and passes them to
 * DashboardModule.provideHistoricalResultClient(). The resulting client feeds the
 * HistoricalResultInteractor factory, and the refresh-token interactor it takes comes from
 * AuthorizationClient through its own factory.
 */
package com.calvevik.one.di;

import com.calvevik.android.model.state.ILocalStore;
import com.calvevik.one.core.model.interactor.RefreshTokenInteractor;
import com.calvevik.one.core.network.client.HistoricalResultClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class DashboardModule_ProvideHistoricalResultClientFactory implements Factory<HistoricalResultClient> {
  /**
   * Source of the HTTP response cache handed to the client.
   */
  private final Provider<Cache> cacheProvider;

  /**
   * Source of the local store passed to the client along with the cache.
   */
  private final Provider<ILocalStore> storeProvider;

  /**
   * Refresh-token logic is supplied as a provider, so it is resolved only when a client is
   * requested.
   */
  private final Provider<RefreshTokenInteractor> refreshTokenInteractorProvider;

  public DashboardModule_ProvideHistoricalResultClientFactory(Provider<Cache> cacheProvider,
      Provider<ILocalStore> storeProvider,
      Provider<RefreshTokenInteractor> refreshTokenInteractorProvider) {
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
    this.refreshTokenInteractorProvider = refreshTokenInteractorProvider;
  }

  public static DashboardModule_ProvideHistoricalResultClientFactory create(
      Provider<Cache> cacheProvider, Provider<ILocalStore> storeProvider,
      Provider<RefreshTokenInteractor> refreshTokenInteractorProvider) {
    return new DashboardModule_ProvideHistoricalResultClientFactory(cacheProvider, storeProvider, refreshTokenInteractorProvider);
  }

  public static HistoricalResultClient provideHistoricalResultClient(Cache cache,
      ILocalStore store, RefreshTokenInteractor refreshTokenInteractor) {
    // Throws if the module returns null, so no dependent receives a missing client.
    return Preconditions.checkNotNull(DashboardModule.INSTANCE.provideHistoricalResultClient(cache, store, refreshTokenInteractor));
  }

  @Override
  public HistoricalResultClient get() {
    // The three providers are called left to right in argument order, cache first, and each call
    // builds through the module again.
    return provideHistoricalResultClient(cacheProvider.get(), storeProvider.get(), refreshTokenInteractorProvider.get());
  }
}
