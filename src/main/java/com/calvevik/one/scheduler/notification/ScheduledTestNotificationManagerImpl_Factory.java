/*
 * Supplies ScheduledTestNotificationManagerImpl objects to Dagger from a Context provider and a
 * SchedulerConfigurationStore provider. get() reads both providers on each call, context first,
 * and passes them to newInstance, which calls the constructor. The static create builds the
 * factory from the two providers.
 */
package com.calvevik.one.scheduler.notification;

import android.content.Context;

import com.calvevik.one.core.model.state.SchedulerConfigurationStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduledTestNotificationManagerImpl_Factory implements Factory<ScheduledTestNotificationManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SchedulerConfigurationStore> storeProvider;

  public ScheduledTestNotificationManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<SchedulerConfigurationStore> storeProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ScheduledTestNotificationManagerImpl get() {
    // This factory caches nothing, so each get() constructs a new manager from whatever the two
    // providers return at that moment.
    return newInstance(contextProvider.get(), storeProvider.get());
  }

  public static ScheduledTestNotificationManagerImpl_Factory create(
      Provider<Context> contextProvider, Provider<SchedulerConfigurationStore> storeProvider) {
    return new ScheduledTestNotificationManagerImpl_Factory(contextProvider, storeProvider);
  }

  public static ScheduledTestNotificationManagerImpl newInstance(Context context,
      SchedulerConfigurationStore store) {
    return new ScheduledTestNotificationManagerImpl(context, store);
  }
}
