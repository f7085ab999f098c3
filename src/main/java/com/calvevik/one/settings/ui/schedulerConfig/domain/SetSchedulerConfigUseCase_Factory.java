/*
 * Supplies SetSchedulerConfigUseCase objects to Dagger by passing a SchedulerConfigurationStore
 * from the stored provider into the use case constructor. The store is resolved during get, and
 * each call makes a new use case.
 */
package com.calvevik.one.settings.ui.schedulerConfig.domain;

import com.calvevik.one.core.model.state.SchedulerConfigurationStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetSchedulerConfigUseCase_Factory implements Factory<SetSchedulerConfigUseCase> {
  /**
   * Mirrors the getter factory's field. Keeping both providers on one scoped store is what lets a
   * written configuration be read back.
   */
  private final Provider<SchedulerConfigurationStore> storeProvider;

  public SetSchedulerConfigUseCase_Factory(Provider<SchedulerConfigurationStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public SetSchedulerConfigUseCase get() {
    return newInstance(storeProvider.get());
  }

  public static SetSchedulerConfigUseCase_Factory create(
      Provider<SchedulerConfigurationStore> storeProvider) {
    return new SetSchedulerConfigUseCase_Factory(storeProvider);
  }

  public static SetSchedulerConfigUseCase newInstance(SchedulerConfigurationStore store) {
    return new SetSchedulerConfigUseCase(store);
  }
}
