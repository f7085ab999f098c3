/*
 * Builds ModuleNavigationManagerImpl objects for Dagger from two providers, one for the speed-test
 * flow manager and one for the challenge-test flow manager. get() pulls a value from each
 * provider, speed-test first, and hands both to newInstance, which calls the constructor directly.
 * The static create method is how the factory is wired up from the two providers.
 */
package com.calvevik.one.presentation.main2.activity.domain.moduleNavigationManager;

import com.calvevik.one.presentation.main2.activity.domain.moduleNavigationManager.challenge.ChallengeTestFlowManager;
import com.calvevik.one.presentation.main2.activity.domain.moduleNavigationManager.speedTest.SpeedTestFlowManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModuleNavigationManagerImpl_Factory implements Factory<ModuleNavigationManagerImpl> {
  private final Provider<SpeedTestFlowManager> speedTestFlowManagerProvider;

  private final Provider<ChallengeTestFlowManager> challengeTestFlowManagerProvider;

  public ModuleNavigationManagerImpl_Factory(
      Provider<SpeedTestFlowManager> speedTestFlowManagerProvider,
      Provider<ChallengeTestFlowManager> challengeTestFlowManagerProvider) {
    this.speedTestFlowManagerProvider = speedTestFlowManagerProvider;
    this.challengeTestFlowManagerProvider = challengeTestFlowManagerProvider;
  }

  @Override
  public ModuleNavigationManagerImpl get() {
    // Both providers are asked again on every call, so whether the two managers are shared or new
    // depends on those providers; this factory keeps no instance of its own.
    return newInstance(speedTestFlowManagerProvider.get(), challengeTestFlowManagerProvider.get());
  }

  public static ModuleNavigationManagerImpl_Factory create(
      Provider<SpeedTestFlowManager> speedTestFlowManagerProvider,
      Provider<ChallengeTestFlowManager> challengeTestFlowManagerProvider) {
    return new ModuleNavigationManagerImpl_Factory(speedTestFlowManagerProvider, challengeTestFlowManagerProvider);
  }

  public static ModuleNavigationManagerImpl newInstance(SpeedTestFlowManager speedTestFlowManager,
      ChallengeTestFlowManager challengeTestFlowManager) {
    return new ModuleNavigationManagerImpl(speedTestFlowManager, challengeTestFlowManager);
  }
}
