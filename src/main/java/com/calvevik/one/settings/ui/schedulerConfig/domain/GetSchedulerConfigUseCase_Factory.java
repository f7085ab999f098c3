/*
 * Supplies GetSchedulerConfigUseCase objects to Dagger by passing a SchedulerConfigurationStore
 * from the stored provider into the use case constructor. The store is resolved during get, and
 * each call makes a new use case.
 */
package com.calvevik.one.settings.ui.schedulerConfig.domain;

import com.calvevik.one.core.model.state.SchedulerConfigurationStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSchedulerConfigUseCase_Factory implements Factory<GetSchedulerConfigUseCase> {
  /**
   * A value written through SetSchedulerConfigUseCase reaches this use case only if this provider
   * and the setter's provider return the same store instance.
   */
  private final Provider<SchedulerConfigurationStore> storeProvider;

  public GetSchedulerConfigUseCase_Factory(Provider<SchedulerConfigurationStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public GetSchedulerConfigUseCase get() {
    return newInstance(storeProvider.get());
  }

  public static GetSchedulerConfigUseCase_Factory create(
      Provider<SchedulerConfigurationStore> storeProvider) {
    return new GetSchedulerConfigUseCase_Factory(storeProvider);
  }

  public static GetSchedulerConfigUseCase newInstance(SchedulerConfigurationStore store) {
    return new GetSchedulerConfigUseCase(store);
  }
}
