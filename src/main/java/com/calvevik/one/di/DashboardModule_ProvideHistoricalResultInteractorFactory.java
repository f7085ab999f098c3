/*
 * Wraps a HistoricalResultClient in a HistoricalResultInteractor through
 * DashboardModule.provideHistoricalResultInteractor(). It sits between the client factory and the
 * repository factory, and get() fetches a client from its provider before each module call.
 */
package com.calvevik.one.di;

import com.calvevik.one.core.model.interactor.HistoricalResultInteractor;
import com.calvevik.one.core.network.client.HistoricalResultClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideHistoricalResultInteractorFactory implements Factory<HistoricalResultInteractor> {
  /**
   * Holding a provider delays creating the client, and its cache, store and token dependencies,
   * until get() is called.
   */
  private final Provider<HistoricalResultClient> clientProvider;

  public DashboardModule_ProvideHistoricalResultInteractorFactory(
      Provider<HistoricalResultClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static DashboardModule_ProvideHistoricalResultInteractorFactory create(
      Provider<HistoricalResultClient> clientProvider) {
    return new DashboardModule_ProvideHistoricalResultInteractorFactory(clientProvider);
  }

  public static HistoricalResultInteractor provideHistoricalResultInteractor(
      HistoricalResultClient client) {
    // checkNotNull turns a null interactor from the module into an immediate exception.
    return Preconditions.checkNotNull(DashboardModule.INSTANCE.provideHistoricalResultInteractor(client));
  }

  @Override
  public HistoricalResultInteractor get() {
    // Nothing is cached here, so each call fetches the client again and asks the module again.
    return provideHistoricalResultInteractor(clientProvider.get());
  }
}
