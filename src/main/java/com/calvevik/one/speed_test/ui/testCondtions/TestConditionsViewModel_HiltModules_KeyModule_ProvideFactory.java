/*
 * Dagger factory that supplies the view model key string from the key module. The InstanceHolder
 * class creates one shared instance when create() first touches it. get() and the static provide()
 * both delegate to the module and throw if it returns null.
 */
package com.calvevik.one.speed_test.ui.testCondtions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestConditionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TestConditionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TestConditionsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TestConditionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestConditionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
