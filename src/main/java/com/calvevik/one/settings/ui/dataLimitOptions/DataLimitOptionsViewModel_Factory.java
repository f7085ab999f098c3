/*
 * Builds DataLimitOptionsViewModel from three dependencies, a SetDataLimitConfigUseCase, a
 * SchedulersProvider and a DataLimitOptionsDelegator, each held behind a javax.inject Provider.
 * create() only wraps the providers in a new factory and resolves nothing. get() resolves all
 * three and passes the results to newInstance, which calls the ViewModel constructor directly.
 */
package com.calvevik.one.settings.ui.dataLimitOptions;

import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider;
import com.calvevik.one.settings.ui.dataLimits.domain.SetDataLimitConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataLimitOptionsViewModel_Factory implements Factory<DataLimitOptionsViewModel> {
  private final Provider<SetDataLimitConfigUseCase> setDataLimitProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<DataLimitOptionsDelegator> delegatorProvider;

  public DataLimitOptionsViewModel_Factory(
      Provider<SetDataLimitConfigUseCase> setDataLimitProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DataLimitOptionsDelegator> delegatorProvider) {
    this.setDataLimitProvider = setDataLimitProvider;
    this.schedulersProvider = schedulersProvider;
    this.delegatorProvider = delegatorProvider;
  }

  /**
   * Each call resolves all three providers anew. Whether ViewModels share these instances
   * therefore depends on how the providers are bound, not on this factory.
   */
  @Override
  public DataLimitOptionsViewModel get() {
    return newInstance(setDataLimitProvider.get(), schedulersProvider.get(), delegatorProvider.get());
  }

  public static DataLimitOptionsViewModel_Factory create(
      Provider<SetDataLimitConfigUseCase> setDataLimitProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DataLimitOptionsDelegator> delegatorProvider) {
    return new DataLimitOptionsViewModel_Factory(setDataLimitProvider, schedulersProvider, delegatorProvider);
  }

  /**
   * The parameters keep Provider-style names but are already resolved instances. Their order must
   * match the DataLimitOptionsViewModel constructor.
   */
  public static DataLimitOptionsViewModel newInstance(
      SetDataLimitConfigUseCase setDataLimitProvider, SchedulersProvider schedulersProvider,
      DataLimitOptionsDelegator delegatorProvider) {
    return new DataLimitOptionsViewModel(setDataLimitProvider, schedulersProvider, delegatorProvider);
  }
}
