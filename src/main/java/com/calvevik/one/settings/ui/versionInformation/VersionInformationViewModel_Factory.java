/*
 * Creates VersionInformationViewModel objects for Dagger. create() wraps providers for the
 * delegator, the schedulers provider and the version-information use case in a new factory. Each
 * get() call resolves all three in constructor order and forwards them to newInstance(), which
 * runs the view model constructor.
 */
package com.calvevik.one.settings.ui.versionInformation;

import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider;
import com.calvevik.one.settings.ui.versionInformation.domain.GetVersionInformationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionInformationViewModel_Factory implements Factory<VersionInformationViewModel> {
  private final Provider<VersionInformationDelegator> delegatorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<GetVersionInformationUseCase> getVersionInformationProvider;

  public VersionInformationViewModel_Factory(
      Provider<VersionInformationDelegator> delegatorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<GetVersionInformationUseCase> getVersionInformationProvider) {
    this.delegatorProvider = delegatorProvider;
    this.schedulersProvider = schedulersProvider;
    this.getVersionInformationProvider = getVersionInformationProvider;
  }

  @Override
  public VersionInformationViewModel get() {
    // Nothing is cached here; every get() calls each provider again, so sharing between view
    // models comes only from the providers' own scoping.
    return newInstance(
        delegatorProvider.get(), schedulersProvider.get(), getVersionInformationProvider.get());
  }

  public static VersionInformationViewModel_Factory create(
      Provider<VersionInformationDelegator> delegatorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<GetVersionInformationUseCase> getVersionInformationProvider) {
    return new VersionInformationViewModel_Factory(
        delegatorProvider, schedulersProvider, getVersionInformationProvider);
  }

  /**
   * Accepts ready-made dependencies, letting a view model be built directly without going through
   * providers.
   */
  public static VersionInformationViewModel newInstance(VersionInformationDelegator delegator,
      SchedulersProvider schedulersProvider,
      GetVersionInformationUseCase getVersionInformationUseCase) {
    return new VersionInformationViewModel(delegator, schedulersProvider, getVersionInformationUseCase);
  }
}
