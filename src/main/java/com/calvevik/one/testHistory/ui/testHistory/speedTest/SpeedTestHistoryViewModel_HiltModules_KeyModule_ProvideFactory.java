/*
 * Singleton factory that returns the SpeedTestHistoryViewModel key string; every entry point ends
 * at KeyModule.provide.
 */
package com.calvevik.one.testHistory.ui.testHistory.speedTest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpeedTestHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SpeedTestHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module would throw a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SpeedTestHistoryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The instance is built lazily on first access of the holder, with no explicit lock.
   */
  private static final class InstanceHolder {
    private static final SpeedTestHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpeedTestHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
