/*
 * Supplies SpeedTestFlowManagerImpl instances to Dagger by reading a SpeedTestStateStore from the
 * provider on each get() and passing it through newInstance to the constructor.
 */
package com.calvevik.one.presentation.main2.activity.domain.moduleNavigationManager.speedTest;

import com.calvevik.one.core.model.state.speedTest.SpeedTestStateStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeedTestFlowManagerImpl_Factory implements Factory<SpeedTestFlowManagerImpl> {
  private final Provider<SpeedTestStateStore> storeProvider;

  public SpeedTestFlowManagerImpl_Factory(Provider<SpeedTestStateStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public SpeedTestFlowManagerImpl get() {
    return newInstance(storeProvider.get());
  }

  public static SpeedTestFlowManagerImpl_Factory create(Provider<SpeedTestStateStore> storeProvider) {
    return new SpeedTestFlowManagerImpl_Factory(storeProvider);
  }

  /**
   * Static, so code that already holds a store can build the manager without going through a
   * Provider.
   */
  public static SpeedTestFlowManagerImpl newInstance(SpeedTestStateStore store) {
    return new SpeedTestFlowManagerImpl(store);
  }
}
