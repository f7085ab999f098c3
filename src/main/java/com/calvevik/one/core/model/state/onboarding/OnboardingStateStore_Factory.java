/*
 * Builds a new OnboardingStateStore for each get call, fetching the Context from the held provider
 * only at that moment rather than when the factory is created.
 */
package com.calvevik.one.core.model.state.onboarding;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingStateStore_Factory implements Factory<OnboardingStateStore> {
  /**
   * Queried once per get call, so the factory itself keeps no Context reference.
   */
  private final Provider<Context> contextProvider;

  public OnboardingStateStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingStateStore get() {
    return newInstance(contextProvider.get());
  }

  public static OnboardingStateStore_Factory create(Provider<Context> contextProvider) {
    return new OnboardingStateStore_Factory(contextProvider);
  }

  /**
   * Lets code that already holds a Context build the store without going through a provider.
   */
  public static OnboardingStateStore newInstance(Context context) {
    return new OnboardingStateStore(context);
  }
}
