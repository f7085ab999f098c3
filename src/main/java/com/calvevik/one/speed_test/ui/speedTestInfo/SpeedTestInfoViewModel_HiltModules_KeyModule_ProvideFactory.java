/*
 * Dagger Factory for the SpeedTestInfoViewModel key string. create shares one instance from a
 * holder, and provide forwards to the module and rejects null.
 */
package com.calvevik.one.speed_test.ui.speedTestInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpeedTestInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SpeedTestInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null result.
    return Preconditions.checkNotNullFromProvides(SpeedTestInfoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single instance is built when create first loads this class, and class initialization
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final SpeedTestInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpeedTestInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
