/*
 * Hands out the ViewModel key string as a Dagger Factory. create returns one shared instance kept
 * in a holder class. get and provide both forward to the module's provide, and a null result is
 * rejected.
 */
package com.calvevik.one.speed_test.ui.conditionsCertification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestConditionsCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TestConditionsCertificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module's provide returns null, so callers always get
    // a non-null key.
    return Preconditions.checkNotNullFromProvides(TestConditionsCertificationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom. The JVM initializes this class, and with it the single instance, on the first
   * create call, and class initialization makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final TestConditionsCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestConditionsCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
