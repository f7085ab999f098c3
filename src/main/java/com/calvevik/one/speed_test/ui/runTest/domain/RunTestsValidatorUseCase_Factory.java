/*
 * Builds RunTestsValidatorUseCase objects from a single ConnectionManager provider. get() resolves
 * the provider at call time and passes the result to newInstance, so each call yields a new
 * validator.
 */
package com.calvevik.one.speed_test.ui.runTest.domain;

import com.calvevik.one.core.util.connectionManager.manager.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunTestsValidatorUseCase_Factory implements Factory<RunTestsValidatorUseCase> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  public RunTestsValidatorUseCase_Factory(Provider<ConnectionManager> connectionManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public RunTestsValidatorUseCase get() {
    return newInstance(connectionManagerProvider.get());
  }

  public static RunTestsValidatorUseCase_Factory create(
      Provider<ConnectionManager> connectionManagerProvider) {
    return new RunTestsValidatorUseCase_Factory(connectionManagerProvider);
  }

  /**
   * Lets callers that already hold a ConnectionManager build the validator without going through a
   * Provider.
   */
  public static RunTestsValidatorUseCase newInstance(ConnectionManager connectionManager) {
    return new RunTestsValidatorUseCase(connectionManager);
  }
}
