/*
 * Exposes the DataExportViewModel key string from KeyModule.provide() as a Dagger Factory, with
 * one instance shared by all create() callers.
 */
package com.calvevik.one.settings.ui.dataExport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataExportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DataExportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException through checkNotNullFromProvides if the module yields null.
    return Preconditions.checkNotNullFromProvides(DataExportViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single instance is created when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final DataExportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DataExportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
