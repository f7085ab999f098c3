/*
 * Singleton factory that returns the TestResultsViewModel key string; each path reaches
 * KeyModule.provide.
 */
package com.calvevik.one.testHistory.ui.testResults;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestResultsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TestResultsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(TestResultsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Created lazily on first use through the holder class.
   */
  private static final class InstanceHolder {
    private static final TestResultsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestResultsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
