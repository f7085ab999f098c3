/*
 * Supplies GetOnboardingGateUseCase by resolving an OnboardingStateStore from its provider and
 * passing it to the constructor. create stores the provider; each get queries it once and builds a
 * new use case.
 */
package com.calvevik.one.presentation.main2.activity.domain;

import com.calvevik.one.core.model.state.onboarding.OnboardingStateStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOnboardingGateUseCase_Factory implements Factory<GetOnboardingGateUseCase> {
  private final Provider<OnboardingStateStore> storeProvider;

  public GetOnboardingGateUseCase_Factory(Provider<OnboardingStateStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public GetOnboardingGateUseCase get() {
    // Whether this reader sees the same store as the matching writer use case depends on the store
    // provider's scope.
    return newInstance(storeProvider.get());
  }

  public static GetOnboardingGateUseCase_Factory create(
      Provider<OnboardingStateStore> storeProvider) {
    return new GetOnboardingGateUseCase_Factory(storeProvider);
  }

  public static GetOnboardingGateUseCase newInstance(OnboardingStateStore store) {
    return new GetOnboardingGateUseCase(store);
  }
}
