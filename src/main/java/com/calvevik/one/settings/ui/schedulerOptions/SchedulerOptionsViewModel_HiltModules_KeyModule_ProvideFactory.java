/*
 * Factory for the scheduler options key string. Every call path goes through the module method and
 * a null check, and create returns one shared instance that holds no state.
 */
package com.calvevik.one.settings.ui.schedulerOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerOptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SchedulerOptionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SchedulerOptionsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder builds the shared instance lazily, and JVM class initialization keeps that
   * single build thread-safe.
   */
  private static final class InstanceHolder {
    private static final SchedulerOptionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SchedulerOptionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
