/*
 * Builds TestResultsViewModel from three providers: a delegator, a schedulers provider and a
 * GetResultUseCase. The constructor just stores them. get() resolves one value from each and
 * passes them to newInstance(), which calls the view model constructor, and create() is a static
 * equivalent of the constructor.
 */
package com.calvevik.one.testHistory.ui.testResults;

import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider;
import com.calvevik.one.testHistory.ui.testResults.domain.GetResultUseCase;

import dagger.internal.Factory;

public final class TestResultsViewModel_Factory implements Factory<TestResultsViewModel> {
  private final javax.inject.Provider<TestResultsDelegator> delegatorProvider;

  private final javax.inject.Provider<SchedulersProvider> schedulersProvider;

  private final javax.inject.Provider<GetResultUseCase> getResultProvider;

  public TestResultsViewModel_Factory(
      javax.inject.Provider<TestResultsDelegator> delegatorProvider,
      javax.inject.Provider<SchedulersProvider> schedulersProvider,
      javax.inject.Provider<GetResultUseCase> getResultProvider) {
    this.delegatorProvider = delegatorProvider;
    this.schedulersProvider = schedulersProvider;
    this.getResultProvider = getResultProvider;
  }

  @Override
  public TestResultsViewModel get() {
    // Providers are queried left to right, delegator first and result use case last, and each call
    // builds a new view model.
    return newInstance(delegatorProvider.get(), schedulersProvider.get(), getResultProvider.get());
  }

  public static TestResultsViewModel_Factory create(
      javax.inject.Provider<TestResultsDelegator> delegatorProvider,
      javax.inject.Provider<SchedulersProvider> schedulersProvider,
      javax.inject.Provider<GetResultUseCase> getResultProvider) {
    return new TestResultsViewModel_Factory(delegatorProvider, schedulersProvider, getResultProvider);
  }

  /**
   * Parameters are passed by position, so their order must stay in step with the
   * TestResultsViewModel constructor.
   */
  public static TestResultsViewModel newInstance(TestResultsDelegator delegator,
      SchedulersProvider schedulersProvider, GetResultUseCase getResultUseCase) {
    return new TestResultsViewModel(delegator, schedulersProvider, getResultUseCase);
  }
}
