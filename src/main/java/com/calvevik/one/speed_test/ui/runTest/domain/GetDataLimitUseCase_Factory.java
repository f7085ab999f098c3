/*
 * Builds GetDataLimitUseCase objects for Dagger's Factory interface from three providers: an
 * Android Context, a DataCapConfigurationStore and a ConnectionManager. The constructor and
 * create() only store the providers, so nothing is resolved when the factory is made. get() asks
 * each provider for a value and passes the three to newInstance, which calls the use case
 * constructor with them in the same order.
 */
package com.calvevik.one.speed_test.ui.runTest.domain;

import android.content.Context;

import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore;
import com.calvevik.one.core.util.connectionManager.manager.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDataLimitUseCase_Factory implements Factory<GetDataLimitUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<DataCapConfigurationStore> dataCapConfigurationStoreProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public GetDataLimitUseCase_Factory(Provider<Context> contextProvider,
      Provider<DataCapConfigurationStore> dataCapConfigurationStoreProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.contextProvider = contextProvider;
    this.dataCapConfigurationStoreProvider = dataCapConfigurationStoreProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public GetDataLimitUseCase get() {
    // Each call pulls values from the providers in constructor order and returns a new use case;
    // whether the dependencies themselves are shared depends on how those providers are bound.
    return newInstance(contextProvider.get(), dataCapConfigurationStoreProvider.get(), connectionManagerProvider.get());
  }

  public static GetDataLimitUseCase_Factory create(Provider<Context> contextProvider,
      Provider<DataCapConfigurationStore> dataCapConfigurationStoreProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new GetDataLimitUseCase_Factory(contextProvider, dataCapConfigurationStoreProvider, connectionManagerProvider);
  }

  public static GetDataLimitUseCase newInstance(Context context,
      DataCapConfigurationStore dataCapConfigurationStore, ConnectionManager connectionManager) {
    return new GetDataLimitUseCase(context, dataCapConfigurationStore, connectionManager);
  }
}
