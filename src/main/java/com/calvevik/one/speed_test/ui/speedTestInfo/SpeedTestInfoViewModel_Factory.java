/*
 * Builds SpeedTestInfoViewModel objects from a SpeedTestStateStore provider. The store is fetched
 * only when get() runs, not when the factory is made, and each get() returns a new view model
 * wrapping whatever store the provider yields.
 */
package com.calvevik.one.speed_test.ui.speedTestInfo;

import com.calvevik.one.core.model.state.speedTest.SpeedTestStateStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeedTestInfoViewModel_Factory implements Factory<SpeedTestInfoViewModel> {
  private final Provider<SpeedTestStateStore> storeProvider;

  public SpeedTestInfoViewModel_Factory(Provider<SpeedTestStateStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public SpeedTestInfoViewModel get() {
    return newInstance(storeProvider.get());
  }

  public static SpeedTestInfoViewModel_Factory create(Provider<SpeedTestStateStore> storeProvider) {
    return new SpeedTestInfoViewModel_Factory(storeProvider);
  }

  public static SpeedTestInfoViewModel newInstance(SpeedTestStateStore store) {
    return new SpeedTestInfoViewModel(store);
  }
}
