/*
 * Creates DashboardViewModel objects from a RefreshTokenInteractor and a DashboardRepository. It
 * resolves both providers on each get call, so every view model gets whatever the graph supplies
 * at that moment. Static create and newInstance let other wiring build the factory, or the view
 * model directly, without going through get.
 */
package com.calvevik.one.dashboard.presentation;

import com.calvevik.one.core.model.interactor.RefreshTokenInteractor;
import com.calvevik.one.dashboard.model.repository.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  /**
   * Provider fields delay resolving both dependencies until a view model is actually requested.
   */
  private final Provider<RefreshTokenInteractor> refreshTokenInteractorProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public DashboardViewModel_Factory(Provider<RefreshTokenInteractor> refreshTokenInteractorProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.refreshTokenInteractorProvider = refreshTokenInteractorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DashboardViewModel get() {
    // The interactor is resolved before the repository, matching the constructor's parameter
    // order.
    return newInstance(refreshTokenInteractorProvider.get(), repositoryProvider.get());
  }

  public static DashboardViewModel_Factory create(
      Provider<RefreshTokenInteractor> refreshTokenInteractorProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new DashboardViewModel_Factory(refreshTokenInteractorProvider, repositoryProvider);
  }

  public static DashboardViewModel newInstance(
      RefreshTokenInteractor refreshTokenInteractor, DashboardRepository repository) {
    return new DashboardViewModel(refreshTokenInteractor, repository);
  }
}
