/*
 * Sets the three injected fields of App from their providers. injectMembers takes one get() from
 * each provider and hands the value to a public static setter, one setter per field, so a single
 * field can also be set on its own.
 */
package com.calvevik.one.application;

import androidx.hilt.work.HiltWorkerFactory;
import com.calvevik.one.core.data.result.TestResultRepository;
import com.calvevik.one.scheduler.requestBuilder.ScheduledTestWorkRequestBuilder;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * Providers are held rather than values; nothing is fetched until injectMembers runs, and each
   * run fetches afresh.
   */
  private final Provider<TestResultRepository> testResultRepositoryProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<ScheduledTestWorkRequestBuilder> scheduledTestWorkRequestBuilderProvider;

  public App_MembersInjector(Provider<TestResultRepository> testResultRepositoryProvider, Provider<HiltWorkerFactory> workerFactoryProvider, Provider<ScheduledTestWorkRequestBuilder> scheduledTestWorkRequestBuilderProvider) {
    this.testResultRepositoryProvider = testResultRepositoryProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.scheduledTestWorkRequestBuilderProvider = scheduledTestWorkRequestBuilderProvider;
  }

  /**
   * Static factory equal to the constructor, taking the providers in the same order as the fields.
   */
  public static MembersInjector<App> create(Provider<TestResultRepository> testResultRepositoryProvider, Provider<HiltWorkerFactory> workerFactoryProvider, Provider<ScheduledTestWorkRequestBuilder> scheduledTestWorkRequestBuilderProvider) {
    return new App_MembersInjector(testResultRepositoryProvider, workerFactoryProvider, scheduledTestWorkRequestBuilderProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Fields are set in the order repository, worker factory, request builder; if a provider's
    // get() throws, the fields after it stay unset.
    injectTestResultRepository(instance, testResultRepositoryProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectScheduledTestWorkRequestBuilder(instance, scheduledTestWorkRequestBuilderProvider.get());
  }

  /**
   * The annotation records, by fully qualified name, which field this setter writes.
   */
  @InjectedFieldSignature("com.calvevik.one.application.App.testResultRepository")
  public static void injectTestResultRepository(App instance, TestResultRepository testResultRepository) {
    // Assigns the field directly, so the field must not be private.
    instance.testResultRepository = testResultRepository;
  }

  @InjectedFieldSignature("com.calvevik.one.application.App.workerFactory")
  public static void injectWorkerFactory(App instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  @InjectedFieldSignature("com.calvevik.one.application.App.scheduledTestWorkRequestBuilder")
  public static void injectScheduledTestWorkRequestBuilder(App instance, ScheduledTestWorkRequestBuilder scheduledTestWorkRequestBuilder) {
    instance.scheduledTestWorkRequestBuilder = scheduledTestWorkRequestBuilder;
  }
}
