/*
 * Builds SetDataLimitConfigUseCase, whose only dependency is a DataCapConfigurationStore. The
 * store is requested from its Provider on every get() call and handed to newInstance. The use case
 * therefore sees whichever store instance that provider returns at that moment.
 */
package com.calvevik.one.settings.ui.dataLimits.domain;

import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetDataLimitConfigUseCase_Factory implements Factory<SetDataLimitConfigUseCase> {
  private final Provider<DataCapConfigurationStore> dataCapConfigurationStoreProvider;

  public SetDataLimitConfigUseCase_Factory(
      Provider<DataCapConfigurationStore> dataCapConfigurationStoreProvider) {
    this.dataCapConfigurationStoreProvider = dataCapConfigurationStoreProvider;
  }

  @Override
  public SetDataLimitConfigUseCase get() {
    return newInstance(dataCapConfigurationStoreProvider.get());
  }

  public static SetDataLimitConfigUseCase_Factory create(
      Provider<DataCapConfigurationStore> dataCapConfigurationStoreProvider) {
    return new SetDataLimitConfigUseCase_Factory(dataCapConfigurationStoreProvider);
  }

  /**
   * Direct construction path, used both by get() and by any caller that already holds a store.
   */
  public static SetDataLimitConfigUseCase newInstance(
      DataCapConfigurationStore dataCapConfigurationStore) {
    return new SetDataLimitConfigUseCase(dataCapConfigurationStore);
  }
}
