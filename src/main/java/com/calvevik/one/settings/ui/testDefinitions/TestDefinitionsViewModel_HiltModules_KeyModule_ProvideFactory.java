/*
 * Dagger factory for the TestDefinitionsViewModel key. get delegates to provide, which calls the
 * module and throws if it returns null. create always returns one shared instance, built on first
 * use by the holder class.
 */
package com.calvevik.one.settings.ui.testDefinitions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestDefinitionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TestDefinitionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TestDefinitionsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TestDefinitionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestDefinitionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
