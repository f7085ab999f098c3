/*
 * Wraps KeyModule.provide as a Dagger Factory<String> for the VersionInformationViewModel key.
 * Every create call returns the same stateless instance, which the JVM builds when InstanceHolder
 * first loads. provide rejects a null module result.
 */
package com.calvevik.one.settings.ui.versionInformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VersionInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VersionInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VersionInformationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VersionInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VersionInformationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
