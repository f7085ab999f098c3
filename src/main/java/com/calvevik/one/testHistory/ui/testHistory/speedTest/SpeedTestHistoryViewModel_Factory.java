/*
 * Builds SpeedTestHistoryViewModel for Dagger from five providers: a delegator, a
 * GetTestHistoryUseCase, a schedulers provider, and the speed-test and challenge-test state
 * stores. The constructor only keeps the providers, so no dependency is resolved until get().
 * get() then takes one value from each provider and forwards them through newInstance() to the
 * view model constructor. create() is a static equivalent of the constructor, and newInstance()
 * can build the view model from values already at hand.
 */
package com.calvevik.one.testHistory.ui.testHistory.speedTest;

import com.calvevik.one.core.model.state.challenge.ChallengeTestStateStore;
import com.calvevik.one.core.model.state.speedTest.SpeedTestStateStore;
import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider;
import com.calvevik.one.testHistory.ui.testHistory.domain.GetTestHistoryUseCase;

import dagger.internal.Factory;

public final class SpeedTestHistoryViewModel_Factory implements Factory<SpeedTestHistoryViewModel> {
  private final javax.inject.Provider<SpeedTestHistoryDelegator> delegatorProvider;

  private final javax.inject.Provider<GetTestHistoryUseCase> getTestHistoryUseCaseProvider;

  /**
   * This field is named schedulerProvider, while newInstance() calls the same dependency
   * schedulersProvider. Both refer to the third constructor argument.
   */
  private final javax.inject.Provider<SchedulersProvider> schedulerProvider;

  private final javax.inject.Provider<SpeedTestStateStore> speedTestStateStoreProvider;

  private final javax.inject.Provider<ChallengeTestStateStore> challengeTestStateStoreProvider;

  public SpeedTestHistoryViewModel_Factory(
        javax.inject.Provider<SpeedTestHistoryDelegator> delegatorProvider, 
        javax.inject.Provider<GetTestHistoryUseCase> getTestHistoryUseCaseProvider, 
        javax.inject.Provider<SchedulersProvider> schedulerProvider, 
        javax.inject.Provider<SpeedTestStateStore> speedTestStateStoreProvider, 
        javax.inject.Provider<ChallengeTestStateStore> challengeTestStateStoreProvider
  ) {
    this.delegatorProvider = delegatorProvider;
    this.getTestHistoryUseCaseProvider = getTestHistoryUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
    this.speedTestStateStoreProvider = speedTestStateStoreProvider;
    this.challengeTestStateStoreProvider = challengeTestStateStoreProvider;
  }

  @Override
  public SpeedTestHistoryViewModel get() {
    // Providers are asked left to right: delegator, use case, schedulers, speed-test store, then
    // challenge store. Each call yields a new view model, and whether the stores are shared
    // depends on how they are bound.
    return newInstance(delegatorProvider.get(), getTestHistoryUseCaseProvider.get(), schedulerProvider.get(), speedTestStateStoreProvider.get(), challengeTestStateStoreProvider.get());
  }

  public static SpeedTestHistoryViewModel_Factory create(
      javax.inject.Provider<SpeedTestHistoryDelegator> delegatorProvider,
      javax.inject.Provider<GetTestHistoryUseCase> getTestHistoryUseCaseProvider,
      javax.inject.Provider<SchedulersProvider> schedulerProvider,
      javax.inject.Provider<SpeedTestStateStore> speedTestStateStoreProvider,
      javax.inject.Provider<ChallengeTestStateStore> challengeTestStateStoreProvider) {
    return new SpeedTestHistoryViewModel_Factory(delegatorProvider, getTestHistoryUseCaseProvider, schedulerProvider, speedTestStateStoreProvider, challengeTestStateStoreProvider);
  }

  /**
   * Argument order must match the view model constructor, because get() passes its values by
   * position.
   */
  public static SpeedTestHistoryViewModel newInstance(SpeedTestHistoryDelegator delegator,
      GetTestHistoryUseCase getTestHistoryUseCase, SchedulersProvider schedulersProvider,
      SpeedTestStateStore speedTestStateStore, ChallengeTestStateStore challengeTestStateStore) {
    return new SpeedTestHistoryViewModel(delegator, getTestHistoryUseCase, schedulersProvider, speedTestStateStore, challengeTestStateStore);
  }
}
