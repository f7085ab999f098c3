/*
 * Singleton Dagger factory for the TestHistoryViewModel key string; get, create and the static
 * provide all reach the same KeyModule.provide.
 */
package com.calvevik.one.testHistory.ui.testHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TestHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module ever returns null, so a
    // bad binding fails here rather than later.
    return Preconditions.checkNotNullFromProvides(TestHistoryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class builds the single instance lazily and without a lock, the first time create
   * is called.
   */
  private static final class InstanceHolder {
    private static final TestHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
