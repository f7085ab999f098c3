/*
 * Dagger factory that builds a ChallengeTestStateStore from an Android Context. get() resolves the
 * context from its provider only when called and hands it to newInstance, which builds a new store
 * on each call. create wraps a given provider into a factory.
 */
package com.calvevik.one.core.model.state.challenge;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChallengeTestStateStore_Factory implements Factory<ChallengeTestStateStore> {
  private final Provider<Context> contextProvider;

  public ChallengeTestStateStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChallengeTestStateStore get() {
    return newInstance(contextProvider.get());
  }

  public static ChallengeTestStateStore_Factory create(Provider<Context> contextProvider) {
    return new ChallengeTestStateStore_Factory(contextProvider);
  }

  public static ChallengeTestStateStore newInstance(Context context) {
    return new ChallengeTestStateStore(context);
  }
}
