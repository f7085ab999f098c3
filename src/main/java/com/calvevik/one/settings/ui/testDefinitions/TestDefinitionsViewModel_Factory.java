/*
 * Builds TestDefinitionsViewModel for Dagger from three providers: the delegator, the schedulers
 * provider and the test-definitions use case. Unlike the no-argument factories, create() makes a
 * new factory on each call holding those providers. get() resolves one value from each provider,
 * in constructor order, and passes them to newInstance().
 */
package com.calvevik.one.settings.ui.testDefinitions;

import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider;
import com.calvevik.one.settings.ui.testDefinitions.domain.GetTestDefinitionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestDefinitionsViewModel_Factory implements Factory<TestDefinitionsViewModel> {
  private final Provider<TestDefinitionsDelegator> delegatorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<GetTestDefinitionsUseCase> getTestDefinitionsProvider;

  public TestDefinitionsViewModel_Factory(
      Provider<TestDefinitionsDelegator> delegatorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<GetTestDefinitionsUseCase> getTestDefinitionsProvider) {
    this.delegatorProvider = delegatorProvider;
    this.schedulersProvider = schedulersProvider;
    this.getTestDefinitionsProvider = getTestDefinitionsProvider;
  }

  @Override
  public TestDefinitionsViewModel get() {
    // Providers are queried again on every call, so whether two view models share a delegator or
    // use case depends on how those providers are scoped.
    return newInstance(
        delegatorProvider.get(), schedulersProvider.get(), getTestDefinitionsProvider.get());
  }

  public static TestDefinitionsViewModel_Factory create(
      Provider<TestDefinitionsDelegator> delegatorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<GetTestDefinitionsUseCase> getTestDefinitionsProvider) {
    return new TestDefinitionsViewModel_Factory(
        delegatorProvider, schedulersProvider, getTestDefinitionsProvider);
  }

  /**
   * Takes already resolved dependencies, so a view model can be built without any providers.
   */
  public static TestDefinitionsViewModel newInstance(TestDefinitionsDelegator delegator,
      SchedulersProvider schedulersProvider, GetTestDefinitionsUseCase getTestDefinitionsUseCase) {
    return new TestDefinitionsViewModel(delegator, schedulersProvider, getTestDefinitionsUseCase);
  }
}
