/*
 * Wraps the DataLimitOptionsViewModel key string from KeyModule.provide() in a Dagger Factory,
 * with one shared instance returned by every create() call.
 */
package com.calvevik.one.settings.ui.dataLimitOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataLimitOptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DataLimitOptionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataLimitOptionsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the first create() call loads this class and builds the instance.
   */
  private static final class InstanceHolder {
    private static final DataLimitOptionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DataLimitOptionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
