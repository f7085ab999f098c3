/*
 * Dagger factory that builds a SchedulerConfigurationStore from an Android Context. get() resolves
 * the context from its provider at call time, not at construction, and passes it to newInstance,
 * which builds a new store on each call. create wraps a provider into a factory.
 */
package com.calvevik.one.core.model.state;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SchedulerConfigurationStore_Factory implements Factory<SchedulerConfigurationStore> {
  private final Provider<Context> contextProvider;

  public SchedulerConfigurationStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SchedulerConfigurationStore get() {
    return newInstance(contextProvider.get());
  }

  public static SchedulerConfigurationStore_Factory create(Provider<Context> contextProvider) {
    return new SchedulerConfigurationStore_Factory(contextProvider);
  }

  public static SchedulerConfigurationStore newInstance(Context context) {
    return new SchedulerConfigurationStore(context);
  }
}
