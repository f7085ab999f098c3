/*
 * Factory behind the ChallengeTestInfoViewModel key binding. get and the static provide both
 * return the module's string after a null check. The singleton lives in InstanceHolder,
 * initialized lazily and thread-safely by class loading when create first runs.
 */
package com.calvevik.one.speed_test.ui.challengeInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChallengeTestInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChallengeTestInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChallengeTestInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChallengeTestInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChallengeTestInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
