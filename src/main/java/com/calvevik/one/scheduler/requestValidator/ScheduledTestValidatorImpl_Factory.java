/*
 * Supplies ScheduledTestValidatorImpl objects to Dagger. Three providers are held in fields set at
 * construction: a Context, the scheduler configuration store and the data-cap configuration store.
 * They are read on each get() in that order and passed to newInstance, which calls the constructor
 * with the same argument order.
 */
package com.calvevik.one.scheduler.requestValidator;

import android.content.Context;

import com.calvevik.one.core.model.state.SchedulerConfigurationStore;
import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduledTestValidatorImpl_Factory implements Factory<ScheduledTestValidatorImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SchedulerConfigurationStore> schedulerStoreProvider;

  private final Provider<DataCapConfigurationStore> dataCapStoreProvider;

  public ScheduledTestValidatorImpl_Factory(Provider<Context> contextProvider,
      Provider<SchedulerConfigurationStore> schedulerStoreProvider,
      Provider<DataCapConfigurationStore> dataCapStoreProvider) {
    this.contextProvider = contextProvider;
    this.schedulerStoreProvider = schedulerStoreProvider;
    this.dataCapStoreProvider = dataCapStoreProvider;
  }

  @Override
  public ScheduledTestValidatorImpl get() {
    // Every call builds a new validator, and the factory holds no instance between calls.
    return newInstance(contextProvider.get(), schedulerStoreProvider.get(), dataCapStoreProvider.get());
  }

  public static ScheduledTestValidatorImpl_Factory create(Provider<Context> contextProvider,
      Provider<SchedulerConfigurationStore> schedulerStoreProvider,
      Provider<DataCapConfigurationStore> dataCapStoreProvider) {
    return new ScheduledTestValidatorImpl_Factory(contextProvider, schedulerStoreProvider, dataCapStoreProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build a validator directly and
   * bypass the providers.
   */
  public static ScheduledTestValidatorImpl newInstance(Context context,
      SchedulerConfigurationStore schedulerStore, DataCapConfigurationStore dataCapStore) {
    return new ScheduledTestValidatorImpl(context, schedulerStore, dataCapStore);
  }
}
