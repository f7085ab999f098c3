/*
 * Dagger factory for the MainActivity2ViewModel key string. Both get and the static provide return
 * it, and create returns one shared instance from the lazily loaded InstanceHolder.
 */
package com.calvevik.one.presentation.main2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivity2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MainActivity2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null returned from KeyModule.provide throws here instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(MainActivity2ViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MainActivity2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainActivity2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
