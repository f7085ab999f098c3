/*
 * Supplies ScheduledTestWorkRequestBuilderImpl objects to Dagger from a Context provider and a
 * SchedulerConfigurationStore provider. Both are read anew on every get() and passed, in that
 * order, to newInstance, which calls the constructor.
 */
package com.calvevik.one.scheduler.requestBuilder;

import android.content.Context;

import com.calvevik.one.core.model.state.SchedulerConfigurationStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduledTestWorkRequestBuilderImpl_Factory implements Factory<ScheduledTestWorkRequestBuilderImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SchedulerConfigurationStore> storeProvider;

  public ScheduledTestWorkRequestBuilderImpl_Factory(Provider<Context> contextProvider,
      Provider<SchedulerConfigurationStore> storeProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ScheduledTestWorkRequestBuilderImpl get() {
    // The factory holds no built instance, so every call constructs a new request builder.
    return newInstance(contextProvider.get(), storeProvider.get());
  }

  public static ScheduledTestWorkRequestBuilderImpl_Factory create(
      Provider<Context> contextProvider, Provider<SchedulerConfigurationStore> storeProvider) {
    return new ScheduledTestWorkRequestBuilderImpl_Factory(contextProvider, storeProvider);
  }

  /**
   * Static, so code that already holds a context and a store can build the request builder
   * directly, without providers.
   */
  public static ScheduledTestWorkRequestBuilderImpl newInstance(Context context,
      SchedulerConfigurationStore store) {
    return new ScheduledTestWorkRequestBuilderImpl(context, store);
  }
}
