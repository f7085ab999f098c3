/*
 * Builds TestSchedulerWorker. It combines the Context and WorkerParameters, passed in per call,
 * with three dependencies taken from the injection graph. get resolves those providers on each
 * call, while newInstance takes every argument directly.
 */
package com.calvevik.one.scheduler;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.calvevik.one.scheduler.notification.ScheduledTestNotificationManager;
import com.calvevik.one.scheduler.requestValidator.ScheduledTestValidator;
import com.calvevik.one.speed_test_runner.domain.RunTestsUseCase;

import javax.inject.Provider;

public final class TestSchedulerWorker_Factory {
  private final Provider<RunTestsUseCase> runTestsUseCaseProvider;

  private final Provider<ScheduledTestValidator> testValidatorProvider;

  private final Provider<ScheduledTestNotificationManager> notificationManagerProvider;

  /**
   * Stores the three providers unresolved, so no dependency is created until get runs.
   */
  public TestSchedulerWorker_Factory(Provider<RunTestsUseCase> runTestsUseCaseProvider,
      Provider<ScheduledTestValidator> testValidatorProvider,
      Provider<ScheduledTestNotificationManager> notificationManagerProvider) {
    this.runTestsUseCaseProvider = runTestsUseCaseProvider;
    this.testValidatorProvider = testValidatorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  /**
   * Each call asks all three providers, so every worker gets values as fresh as each binding's
   * scope allows.
   */
  public TestSchedulerWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, runTestsUseCaseProvider.get(), testValidatorProvider.get(), notificationManagerProvider.get());
  }

  public static TestSchedulerWorker_Factory create(
      Provider<RunTestsUseCase> runTestsUseCaseProvider,
      Provider<ScheduledTestValidator> testValidatorProvider,
      Provider<ScheduledTestNotificationManager> notificationManagerProvider) {
    return new TestSchedulerWorker_Factory(runTestsUseCaseProvider, testValidatorProvider, notificationManagerProvider);
  }

  /**
   * Static path for callers that already hold every dependency. It only calls the worker's
   * constructor, with the arguments in the same order.
   */
  public static TestSchedulerWorker newInstance(Context context, WorkerParameters params,
      RunTestsUseCase runTestsUseCase, ScheduledTestValidator testValidator,
      ScheduledTestNotificationManager notificationManager) {
    return new TestSchedulerWorker(context, params, runTestsUseCase, testValidator, notificationManager);
  }
}
