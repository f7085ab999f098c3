/*
 * Supplies SetOnboardingGateUseCase by resolving an OnboardingStateStore from its provider and
 * passing it to the constructor. create stores the provider; each get queries it once and builds a
 * new use case.
 */
package com.calvevik.one.presentation.main2.activity.domain;

import com.calvevik.one.core.model.state.onboarding.OnboardingStateStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetOnboardingGateUseCase_Factory implements Factory<SetOnboardingGateUseCase> {
  private final Provider<OnboardingStateStore> storeProvider;

  public SetOnboardingGateUseCase_Factory(Provider<OnboardingStateStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public SetOnboardingGateUseCase get() {
    // Writes only reach the reader use case if both receive the same store, which depends on the
    // store provider's scope.
    return newInstance(storeProvider.get());
  }

  public static SetOnboardingGateUseCase_Factory create(
      Provider<OnboardingStateStore> storeProvider) {
    return new SetOnboardingGateUseCase_Factory(storeProvider);
  }

  public static SetOnboardingGateUseCase newInstance(OnboardingStateStore store) {
    return new SetOnboardingGateUseCase(store);
  }
}
