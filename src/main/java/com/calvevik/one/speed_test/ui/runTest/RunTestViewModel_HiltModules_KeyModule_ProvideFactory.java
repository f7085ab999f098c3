/*
 * Dagger Factory for the RunTestViewModel key. create returns a single shared instance from a
 * holder, and get and provide forward to the module with a null check.
 */
package com.calvevik.one.speed_test.ui.runTest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RunTestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RunTestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module's provide returns null.
    return Preconditions.checkNotNullFromProvides(RunTestViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The instance is created on first use of create, and JVM class initialization makes that
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final RunTestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RunTestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
