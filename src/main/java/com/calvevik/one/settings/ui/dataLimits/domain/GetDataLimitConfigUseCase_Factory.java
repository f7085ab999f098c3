/*
 * Creates GetDataLimitConfigUseCase from an Android Context and a DataCapConfigurationStore, each
 * obtained from a Provider. get() resolves the Context first and the store second, then passes
 * both to newInstance, which calls the use case constructor. create() only wraps the two providers
 * and resolves nothing.
 */
package com.calvevik.one.settings.ui.dataLimits.domain;

import android.content.Context;

import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDataLimitConfigUseCase_Factory implements Factory<GetDataLimitConfigUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<DataCapConfigurationStore> dataCapConfigurationStoreProvider;

  public GetDataLimitConfigUseCase_Factory(Provider<Context> contextProvider,
      Provider<DataCapConfigurationStore> dataCapConfigurationStoreProvider) {
    this.contextProvider = contextProvider;
    this.dataCapConfigurationStoreProvider = dataCapConfigurationStoreProvider;
  }

  @Override
  public GetDataLimitConfigUseCase get() {
    return newInstance(contextProvider.get(), dataCapConfigurationStoreProvider.get());
  }

  public static GetDataLimitConfigUseCase_Factory create(Provider<Context> contextProvider,
      Provider<DataCapConfigurationStore> dataCapConfigurationStoreProvider) {
    return new GetDataLimitConfigUseCase_Factory(contextProvider, dataCapConfigurationStoreProvider);
  }

  /**
   * Builds the use case from objects already at hand, bypassing the providers. The argument order,
   * Context then store, must match the constructor.
   */
  public static GetDataLimitConfigUseCase newInstance(Context context,
      DataCapConfigurationStore dataCapConfigurationStore) {
    return new GetDataLimitConfigUseCase(context, dataCapConfigurationStore);
  }
}
