/*
 * Factory form of KeyModule's provider. Both get and provide return the view model's key string,
 * and checkNotNullFromProvides throws if the module returns null.
 */
package com.calvevik.one.executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecutorProgressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns one shared instance, created on first use when InstanceHolder is loaded.
   */
  public static ExecutorProgressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExecutorProgressViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ExecutorProgressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExecutorProgressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
