/*
 * Builds TestHistoryViewModel for Dagger from four providers: a delegator, a schedulers provider,
 * a tab-titles use case and a history-exists use case. The constructor only stores the providers,
 * so nothing is resolved until get(). get() fetches one value from each provider and passes them
 * through newInstance() to the view model constructor. create() is a static equivalent of the
 * constructor, and newInstance() builds the view model directly from values already at hand.
 */
package com.calvevik.one.testHistory.ui.testHistory;

import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider;
import com.calvevik.one.testHistory.ui.testHistory.domain.GetTabTitlesUseCase;
import com.calvevik.one.testHistory.ui.testHistory.domain.GetTestHistoryExistsUseCase;

import dagger.internal.Factory;

public final class TestHistoryViewModel_Factory implements Factory<TestHistoryViewModel> {
  private final javax.inject.Provider<TestHistoryDelegator> delegatorProvider;

  private final javax.inject.Provider<SchedulersProvider> schedulersProvider;

  private final javax.inject.Provider<GetTabTitlesUseCase> getTabTitlesProvider;

  private final javax.inject.Provider<GetTestHistoryExistsUseCase> getTestHistoryExistsProvider;

  public TestHistoryViewModel_Factory(
        javax.inject.Provider<TestHistoryDelegator> delegatorProvider, 
        javax.inject.Provider<SchedulersProvider> schedulersProvider, 
        javax.inject.Provider<GetTabTitlesUseCase> getTabTitlesProvider, 
        javax.inject.Provider<GetTestHistoryExistsUseCase> getTestHistoryExistsProvider
  ) {
    this.delegatorProvider = delegatorProvider;
    this.schedulersProvider = schedulersProvider;
    this.getTabTitlesProvider = getTabTitlesProvider;
    this.getTestHistoryExistsProvider = getTestHistoryExistsProvider;
  }

  @Override
  public TestHistoryViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in their declared
    // order. Each call asks them again and builds a new view model, so whether the dependencies
    // are shared depends on how each provider is bound.
    return newInstance(delegatorProvider.get(), schedulersProvider.get(), getTabTitlesProvider.get(), getTestHistoryExistsProvider.get());
  }

  public static TestHistoryViewModel_Factory create(
      javax.inject.Provider<TestHistoryDelegator> delegatorProvider,
      javax.inject.Provider<SchedulersProvider> schedulersProvider,
      javax.inject.Provider<GetTabTitlesUseCase> getTabTitlesProvider,
      javax.inject.Provider<GetTestHistoryExistsUseCase> getTestHistoryExistsProvider) {
    return new TestHistoryViewModel_Factory(delegatorProvider, schedulersProvider, getTabTitlesProvider, getTestHistoryExistsProvider);
  }

  /**
   * The parameter order must match the TestHistoryViewModel constructor, since get() passes its
   * values by position.
   */
  public static TestHistoryViewModel newInstance(TestHistoryDelegator delegator,
      SchedulersProvider schedulersProvider, GetTabTitlesUseCase getTabTitlesUseCase,
      GetTestHistoryExistsUseCase getTestHistoryExistsUseCase) {
    return new TestHistoryViewModel(delegator, schedulersProvider, getTabTitlesUseCase, getTestHistoryExistsUseCase);
  }
}
