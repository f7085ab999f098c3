/*
 * Produces QuitTestsUseCase objects for Dagger, each built around the TestRunner that the stored
 * Provider returns at the moment get is called.
 */
package com.calvevik.one.speed_test_runner.domain;

import com.calvevik.one.speed_test_runner.runner.runner.TestRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuitTestsUseCase_Factory implements Factory<QuitTestsUseCase> {
  private final Provider<TestRunner> runnerProvider;

  public QuitTestsUseCase_Factory(Provider<TestRunner> runnerProvider) {
    this.runnerProvider = runnerProvider;
  }

  @Override
  public QuitTestsUseCase get() {
    return newInstance(runnerProvider.get());
  }

  public static QuitTestsUseCase_Factory create(Provider<TestRunner> runnerProvider) {
    return new QuitTestsUseCase_Factory(runnerProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a TestRunner.
   */
  public static QuitTestsUseCase newInstance(TestRunner runner) {
    return new QuitTestsUseCase(runner);
  }
}
