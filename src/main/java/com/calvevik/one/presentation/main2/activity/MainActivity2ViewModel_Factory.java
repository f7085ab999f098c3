/*
 * Builds MainActivity2ViewModel from seven providers: a delegator, use cases that read and write
 * the onboarding gate, read the connection type and give module navigation, a schedulers provider
 * and a connection manager. get asks each provider for one value per call and passes them to
 * newInstance, which calls the constructor. create only stores the providers, so nothing is
 * resolved until get runs. newInstance can be called directly with ready instances to skip the
 * providers.
 */
package com.calvevik.one.presentation.main2.activity;

import com.calvevik.one.core.util.connectionManager.manager.ConnectionManager;
import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider;
import com.calvevik.one.presentation.main2.activity.domain.GetConnectionTypeUseCase;
import com.calvevik.one.presentation.main2.activity.domain.GetOnboardingGateUseCase;
import com.calvevik.one.presentation.main2.activity.domain.SetOnboardingGateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivity2ViewModel_Factory implements Factory<MainActivity2ViewModel> {
  /**
   * Each field is a provider rather than a value, so whether a dependency is shared across view
   * models is decided by that provider's scope.
   */
  private final Provider<MainActivity2Delegator> delegatorProvider;

  private final Provider<GetOnboardingGateUseCase> getOnboardingGateProvider;

  private final Provider<SetOnboardingGateUseCase> setOnboardingGateProvider;

  private final Provider<GetConnectionTypeUseCase> getConnectionTypeProvider;

  private final Provider<GetModuleNavigationUseCase> getModuleNavigationUseCaseProvider;

  /**
   * The connection manager is also reached indirectly through the connection type use case, so the
   * view model may hold the same manager twice if its provider is scoped.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public MainActivity2ViewModel_Factory(Provider<MainActivity2Delegator> delegatorProvider,
      Provider<GetOnboardingGateUseCase> getOnboardingGateProvider,
      Provider<SetOnboardingGateUseCase> setOnboardingGateProvider,
      Provider<GetConnectionTypeUseCase> getConnectionTypeProvider,
      Provider<GetModuleNavigationUseCase> getModuleNavigationUseCaseProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.delegatorProvider = delegatorProvider;
    this.getOnboardingGateProvider = getOnboardingGateProvider;
    this.setOnboardingGateProvider = setOnboardingGateProvider;
    this.getConnectionTypeProvider = getConnectionTypeProvider;
    this.getModuleNavigationUseCaseProvider = getModuleNavigationUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public MainActivity2ViewModel get() {
    // Each provider is queried exactly once, in constructor parameter order; reordering these
    // arguments would pass the wrong use case where two share a type's shape only if their types
    // matched, which they do not, so a mismatch fails to compile.
    return newInstance(delegatorProvider.get(), getOnboardingGateProvider.get(), setOnboardingGateProvider.get(), getConnectionTypeProvider.get(), getModuleNavigationUseCaseProvider.get(), schedulersProvider.get(), connectionManagerProvider.get());
  }

  public static MainActivity2ViewModel_Factory create(
      Provider<MainActivity2Delegator> delegatorProvider,
      Provider<GetOnboardingGateUseCase> getOnboardingGateProvider,
      Provider<SetOnboardingGateUseCase> setOnboardingGateProvider,
      Provider<GetConnectionTypeUseCase> getConnectionTypeProvider,
      Provider<GetModuleNavigationUseCase> getModuleNavigationUseCaseProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    // Stores the seven providers unchanged; no dependency is created until get runs.
    return new MainActivity2ViewModel_Factory(delegatorProvider, getOnboardingGateProvider, setOnboardingGateProvider, getConnectionTypeProvider, getModuleNavigationUseCaseProvider, schedulersProvider, connectionManagerProvider);
  }

  public static MainActivity2ViewModel newInstance(MainActivity2Delegator delegator,
      GetOnboardingGateUseCase getOnboardingGateUseCase,
      SetOnboardingGateUseCase setOnboardingGateUseCase,
      GetConnectionTypeUseCase getConnectionTypeUseCase,
      GetModuleNavigationUseCase getModuleNavigationUseCase, SchedulersProvider schedulersProvider,
      ConnectionManager connectionManager) {
    // Returns a new view model on each call; nothing is cached here.
    return new MainActivity2ViewModel(delegator, getOnboardingGateUseCase, setOnboardingGateUseCase, getConnectionTypeUseCase, getModuleNavigationUseCase, schedulersProvider, connectionManager);
  }
}
