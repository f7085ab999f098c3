/*
 * Assembles RunTestsUseCase objects for Dagger from four providers: an Android Context, a
 * TestRunner, a ResultsManager and a TestCompleteMapper. The factory holds only the providers. get
 * resolves all four and passes them to newInstance, which calls the constructor. The constructor
 * takes its arguments by position, so any reordering of its parameters must be mirrored in get,
 * create and newInstance.
 */
package com.calvevik.one.speed_test_runner.domain;

import android.content.Context;

import com.calvevik.one.speed_test_runner.domain.mapper.testComplete.TestCompleteMapper;
import com.calvevik.one.speed_test_runner.resultsManager.ResultsManager;
import com.calvevik.one.speed_test_runner.runner.runner.TestRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunTestsUseCase_Factory implements Factory<RunTestsUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<TestRunner> runnerProvider;

  private final Provider<ResultsManager> resultsManagerProvider;

  private final Provider<TestCompleteMapper> testCompleteMapperProvider;

  public RunTestsUseCase_Factory(Provider<Context> contextProvider,
      Provider<TestRunner> runnerProvider, Provider<ResultsManager> resultsManagerProvider,
      Provider<TestCompleteMapper> testCompleteMapperProvider) {
    this.contextProvider = contextProvider;
    this.runnerProvider = runnerProvider;
    this.resultsManagerProvider = resultsManagerProvider;
    this.testCompleteMapperProvider = testCompleteMapperProvider;
  }

  @Override
  public RunTestsUseCase get() {
    // Java evaluates arguments left to right, so the Context provider is asked first and the
    // TestCompleteMapper provider last. No value is kept between calls.
    return newInstance(contextProvider.get(), runnerProvider.get(), resultsManagerProvider.get(), testCompleteMapperProvider.get());
  }

  public static RunTestsUseCase_Factory create(Provider<Context> contextProvider,
      Provider<TestRunner> runnerProvider, Provider<ResultsManager> resultsManagerProvider,
      Provider<TestCompleteMapper> testCompleteMapperProvider) {
    return new RunTestsUseCase_Factory(contextProvider, runnerProvider, resultsManagerProvider, testCompleteMapperProvider);
  }

  public static RunTestsUseCase newInstance(Context context, TestRunner runner,
      ResultsManager resultsManager, TestCompleteMapper testCompleteMapper) {
    return new RunTestsUseCase(context, runner, resultsManager, testCompleteMapper);
  }
}
