/*
 * Supplies ChallengeTestFlowManagerImpl instances to Dagger by reading a ChallengeTestStateStore
 * from its provider on each get() call and passing it to newInstance, which invokes the
 * constructor.
 */
package com.calvevik.one.presentation.main2.activity.domain.moduleNavigationManager.challenge;

import com.calvevik.one.core.model.state.challenge.ChallengeTestStateStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeTestFlowManagerImpl_Factory implements Factory<ChallengeTestFlowManagerImpl> {
  private final Provider<ChallengeTestStateStore> storeProvider;

  public ChallengeTestFlowManagerImpl_Factory(
      Provider<ChallengeTestStateStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ChallengeTestFlowManagerImpl get() {
    // The store is fetched per call, so the factory holds only the provider and never a store or
    // manager between calls.
    return newInstance(storeProvider.get());
  }

  public static ChallengeTestFlowManagerImpl_Factory create(
      Provider<ChallengeTestStateStore> storeProvider) {
    return new ChallengeTestFlowManagerImpl_Factory(storeProvider);
  }

  public static ChallengeTestFlowManagerImpl newInstance(ChallengeTestStateStore store) {
    return new ChallengeTestFlowManagerImpl(store);
  }
}
