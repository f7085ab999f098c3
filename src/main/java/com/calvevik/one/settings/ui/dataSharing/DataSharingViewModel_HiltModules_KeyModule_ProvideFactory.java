/*
 * Exposes the key module's string as a stateless Factory. get and the static provide both call the
 * module and reject a null result, and create hands out one shared instance.
 */
package com.calvevik.one.settings.ui.dataSharing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSharingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DataSharingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DataSharingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building the single instance until create first runs.
   */
  private static final class InstanceHolder {
    private static final DataSharingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DataSharingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
