/*
 * Builds the DashboardRepository, the last step of a chain in this document: AuthorizationClient
 * feeds RefreshTokenInteractor, which with the cache and local store feeds HistoricalResultClient,
 * then HistoricalResultInteractor, then this repository. get() takes an interactor from its
 * provider and passes it to DashboardModule.provideDashboardRepository().
 */
package com.calvevik.one.di;

import com.calvevik.one.core.model.interactor.HistoricalResultInteractor;
import com.calvevik.one.dashboard.model.repository.DashboardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideDashboardRepositoryFactory implements Factory<DashboardRepository> {
  /**
   * A provider, so the interactor and everything it depends on are resolved only when get() runs.
   */
  private final Provider<HistoricalResultInteractor> historicalResultInteractorProvider;

  public DashboardModule_ProvideDashboardRepositoryFactory(
      Provider<HistoricalResultInteractor> historicalResultInteractorProvider) {
    this.historicalResultInteractorProvider = historicalResultInteractorProvider;
  }

  public static DashboardModule_ProvideDashboardRepositoryFactory create(
      Provider<HistoricalResultInteractor> historicalResultInteractorProvider) {
    return new DashboardModule_ProvideDashboardRepositoryFactory(historicalResultInteractorProvider);
  }

  public static DashboardRepository provideDashboardRepository(
      HistoricalResultInteractor historicalResultInteractor) {
    // The module result is null-checked, and a missing repository throws at lookup.
    return Preconditions.checkNotNull(DashboardModule.INSTANCE.provideDashboardRepository(historicalResultInteractor));
  }

  @Override
  public DashboardRepository get() {
    // Fetches the interactor and builds through the module on every call; this factory keeps
    // nothing.
    return provideDashboardRepository(historicalResultInteractorProvider.get());
  }
}
