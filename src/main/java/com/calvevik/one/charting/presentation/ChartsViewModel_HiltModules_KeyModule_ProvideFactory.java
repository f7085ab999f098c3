/*
 * Dagger Factory<String> whose get() returns the ChartsViewModel key from KeyModule.provide,
 * checked non-null by Preconditions.
 */
package com.calvevik.one.charting.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChartsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChartsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the one instance held by InstanceHolder, built on first access through class
    // initialisation.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChartsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChartsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChartsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
