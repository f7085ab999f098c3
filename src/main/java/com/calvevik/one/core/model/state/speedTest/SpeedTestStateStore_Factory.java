/*
 * Builds a new SpeedTestStateStore for each get call, fetching the Context from the held provider
 * only at that moment rather than when the factory is created.
 */
package com.calvevik.one.core.model.state.speedTest;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeedTestStateStore_Factory implements Factory<SpeedTestStateStore> {
  /**
   * Queried once per get call, so the factory itself keeps no Context reference.
   */
  private final Provider<Context> contextProvider;

  public SpeedTestStateStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SpeedTestStateStore get() {
    return newInstance(contextProvider.get());
  }

  public static SpeedTestStateStore_Factory create(Provider<Context> contextProvider) {
    return new SpeedTestStateStore_Factory(contextProvider);
  }

  /**
   * Lets code that already holds a Context build the store without going through a provider.
   */
  public static SpeedTestStateStore newInstance(Context context) {
    return new SpeedTestStateStore(context);
  }
}
