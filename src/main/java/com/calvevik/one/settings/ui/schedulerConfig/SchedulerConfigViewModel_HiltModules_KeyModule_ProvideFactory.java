/*
 * Wraps the key module's string provider as a Factory with one shared instance. get and the static
 * provide return the same module value and fail with a NullPointerException if the module ever
 * returns null.
 */
package com.calvevik.one.settings.ui.schedulerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerConfigViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SchedulerConfigViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SchedulerConfigViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialization-on-demand holder: the class loads, and the instance is built, the first time
   * create runs.
   */
  private static final class InstanceHolder {
    private static final SchedulerConfigViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SchedulerConfigViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
