/*
 * Supplies GetModuleNavigationUseCase by resolving a ModuleNavigationManager from its provider and
 * passing it to the constructor. create stores the provider without resolving it, and each get
 * call queries it once and builds a new use case.
 */
package com.calvevik.one.presentation.main2.activity;

import com.calvevik.one.presentation.main2.activity.domain.moduleNavigationManager.ModuleNavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetModuleNavigationUseCase_Factory implements Factory<GetModuleNavigationUseCase> {
  private final Provider<ModuleNavigationManager> moduleNavigationManagerProvider;

  public GetModuleNavigationUseCase_Factory(
      Provider<ModuleNavigationManager> moduleNavigationManagerProvider) {
    this.moduleNavigationManagerProvider = moduleNavigationManagerProvider;
  }

  /**
   * (no comment)
   */
  @Override
  public GetModuleNavigationUseCase get() {
    // A new use case is built on each call; only the manager may be shared, depending on its
    // provider's scope.
    return newInstance(moduleNavigationManagerProvider.get());
  }

  public static GetModuleNavigationUseCase_Factory create(
      Provider<ModuleNavigationManager> moduleNavigationManagerProvider) {
    return new GetModuleNavigationUseCase_Factory(moduleNavigationManagerProvider);
  }

  public static GetModuleNavigationUseCase newInstance(
      ModuleNavigationManager moduleNavigationManager) {
    return new GetModuleNavigationUseCase(moduleNavigationManager);
  }
}
