/*
 * Assembles DataLimitsViewModel from six dependencies: the delegator, use cases for reading and
 * writing the data limit configuration, a SchedulersProvider, and controllers for data limits and
 * the reset day. Each is held as a javax.inject Provider. create() stores them in a new factory.
 * get() resolves every provider in constructor order, and newInstance forwards the resolved
 * objects straight to the ViewModel constructor. The factory keeps no state besides the six
 * providers, so one factory can serve any number of get() calls.
 */
package com.calvevik.one.settings.ui.dataLimits;

import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider;
import com.calvevik.one.settings.ui.dataLimits.domain.GetDataLimitConfigUseCase;
import com.calvevik.one.settings.ui.dataLimits.domain.SetDataLimitConfigUseCase;
import com.calvevik.one.settings.ui.settings.controller.DataLimitsController;
import com.calvevik.one.settings.ui.settings.controller.ResetDayController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataLimitsViewModel_Factory implements Factory<DataLimitsViewModel> {
  private final Provider<DataLimitsDelegator> delegatorProvider;

  private final Provider<GetDataLimitConfigUseCase> getConfigProvider;

  private final Provider<SetDataLimitConfigUseCase> setConfigProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<DataLimitsController> dataLimitsControllerProvider;

  /**
   * The field is named for day selection but its type is ResetDayController. Its value goes to the
   * ViewModel's sixth constructor parameter.
   */
  private final Provider<ResetDayController> daySelectionControllerProvider;

  public DataLimitsViewModel_Factory(Provider<DataLimitsDelegator> delegatorProvider,
      Provider<GetDataLimitConfigUseCase> getConfigProvider,
      Provider<SetDataLimitConfigUseCase> setConfigProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DataLimitsController> dataLimitsControllerProvider,
      Provider<ResetDayController> daySelectionControllerProvider) {
    this.delegatorProvider = delegatorProvider;
    this.getConfigProvider = getConfigProvider;
    this.setConfigProvider = setConfigProvider;
    this.schedulersProvider = schedulersProvider;
    this.dataLimitsControllerProvider = dataLimitsControllerProvider;
    this.daySelectionControllerProvider = daySelectionControllerProvider;
  }

  /**
   * Providers are resolved left to right in argument order each time. A provider that throws stops
   * the build before the ViewModel is constructed. Sharing of the returned objects follows the
   * providers' own bindings.
   */
  @Override
  public DataLimitsViewModel get() {
    return newInstance(delegatorProvider.get(), getConfigProvider.get(), setConfigProvider.get(), schedulersProvider.get(), dataLimitsControllerProvider.get(), daySelectionControllerProvider.get());
  }

  public static DataLimitsViewModel_Factory create(
      Provider<DataLimitsDelegator> delegatorProvider,
      Provider<GetDataLimitConfigUseCase> getConfigProvider,
      Provider<SetDataLimitConfigUseCase> setConfigProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DataLimitsController> dataLimitsControllerProvider,
      Provider<ResetDayController> daySelectionControllerProvider) {
    return new DataLimitsViewModel_Factory(delegatorProvider, getConfigProvider, setConfigProvider, schedulersProvider, dataLimitsControllerProvider, daySelectionControllerProvider);
  }

  /**
   * These parameters are plain instances despite their Provider names. Passing them here bypasses
   * the providers entirely.
   */
  public static DataLimitsViewModel newInstance(DataLimitsDelegator delegatorProvider,
      GetDataLimitConfigUseCase getConfigProvider, SetDataLimitConfigUseCase setConfigProvider,
      SchedulersProvider schedulersProvider, DataLimitsController dataLimitsControllerProvider,
      ResetDayController daySelectionControllerProvider) {
    return new DataLimitsViewModel(delegatorProvider, getConfigProvider, setConfigProvider, schedulersProvider, dataLimitsControllerProvider, daySelectionControllerProvider);
  }
}
