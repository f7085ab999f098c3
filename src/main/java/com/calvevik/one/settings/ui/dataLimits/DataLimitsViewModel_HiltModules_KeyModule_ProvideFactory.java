/*
 * Offers the DataLimitsViewModel key string from KeyModule.provide() as a Dagger Factory, one
 * instance shared by all create() callers.
 */
package com.calvevik.one.settings.ui.dataLimits;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataLimitsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DataLimitsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(DataLimitsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The one instance is built when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final DataLimitsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DataLimitsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
