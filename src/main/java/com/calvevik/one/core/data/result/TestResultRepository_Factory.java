/*
 * Builds TestResultRepository instances for Dagger from three injected providers. The two
 * database-service providers are handed to the repository still wrapped as providers, so the
 * repository resolves those services itself when it needs them. The schedulers provider is
 * resolved once per get call.
 */
package com.calvevik.one.core.data.result;

import com.calvevik.one.core.data.result.cache.result.ResultDbService;
import com.calvevik.one.core.data.result.cache.summary.ResultSummaryDbService;
import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestResultRepository_Factory implements Factory<TestResultRepository> {
  private final Provider<ResultSummaryDbService> resultSummaryDbServiceProvider;

  private final Provider<ResultDbService> resultDbServiceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public TestResultRepository_Factory(
      Provider<ResultSummaryDbService> resultSummaryDbServiceProvider,
      Provider<ResultDbService> resultDbServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.resultSummaryDbServiceProvider = resultSummaryDbServiceProvider;
    this.resultDbServiceProvider = resultDbServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public TestResultRepository get() {
    // Only schedulersProvider is unwrapped here. Each get call constructs a new repository with
    // whatever SchedulersProvider that provider returns at that moment.
    return newInstance(resultSummaryDbServiceProvider, resultDbServiceProvider, schedulersProvider.get());
  }

  public static TestResultRepository_Factory create(
      Provider<ResultSummaryDbService> resultSummaryDbServiceProvider,
      Provider<ResultDbService> resultDbServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // Stores the three providers without calling any of them, so nothing is resolved until get
    // runs.
    return new TestResultRepository_Factory(resultSummaryDbServiceProvider, resultDbServiceProvider, schedulersProvider);
  }

  public static TestResultRepository newInstance(
      Provider<ResultSummaryDbService> resultSummaryDbService,
      Provider<ResultDbService> resultDbService, SchedulersProvider schedulersProvider) {
    return new TestResultRepository(resultSummaryDbService, resultDbService, schedulersProvider);
  }
}
