/*
 * Builds the RefreshTokenInteractor from an AuthorizationClient through
 * DashboardModule.provideRefreshTokenInteractor(). The interactor then feeds the
 * HistoricalResultClient factory, and get() fetches the authorization client from its provider on
 * every call.
 */
package com.calvevik.one.di;

import com.calvevik.one.core.model.interactor.RefreshTokenInteractor;
import com.calvevik.one.core.network.client.AuthorizationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideRefreshTokenInteractorFactory implements Factory<RefreshTokenInteractor> {
  /**
   * The authorization client is held as a provider, so it is resolved only when an interactor is
   * requested.
   */
  private final Provider<AuthorizationClient> authClientProvider;

  public DashboardModule_ProvideRefreshTokenInteractorFactory(
      Provider<AuthorizationClient> authClientProvider) {
    this.authClientProvider = authClientProvider;
  }

  public static DashboardModule_ProvideRefreshTokenInteractorFactory create(
      Provider<AuthorizationClient> authClientProvider) {
    return new DashboardModule_ProvideRefreshTokenInteractorFactory(authClientProvider);
  }

  public static RefreshTokenInteractor provideRefreshTokenInteractor(AuthorizationClient authClient) {
    // A null interactor from the module throws here rather than reaching the client factory.
    return Preconditions.checkNotNull(DashboardModule.INSTANCE.provideRefreshTokenInteractor(authClient));
  }

  @Override
  public RefreshTokenInteractor get() {
    // Fetches the client and builds through the module on every call, keeping no instance.
    return provideRefreshTokenInteractor(authClientProvider.get());
  }
}
