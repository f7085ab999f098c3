/*
 * Supplies GetConnectionTypeUseCase by resolving a ConnectionManager from its provider and passing
 * it to the constructor. create stores the provider without resolving it; each get queries it once
 * and builds a new use case.
 */
package com.calvevik.one.presentation.main2.activity.domain;

import com.calvevik.one.core.util.connectionManager.manager.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConnectionTypeUseCase_Factory implements Factory<GetConnectionTypeUseCase> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  public GetConnectionTypeUseCase_Factory(Provider<ConnectionManager> connectionManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public GetConnectionTypeUseCase get() {
    // A new use case is built every call; only the connection manager may be shared, according to
    // its provider's scope.
    return newInstance(connectionManagerProvider.get());
  }

  public static GetConnectionTypeUseCase_Factory create(
      Provider<ConnectionManager> connectionManagerProvider) {
    return new GetConnectionTypeUseCase_Factory(connectionManagerProvider);
  }

  public static GetConnectionTypeUseCase newInstance(ConnectionManager connectionManager) {
    return new GetConnectionTypeUseCase(connectionManager);
  }
}
