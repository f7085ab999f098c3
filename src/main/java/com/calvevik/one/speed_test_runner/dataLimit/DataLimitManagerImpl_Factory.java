/*
 * Supplies DataLimitManagerImpl objects to Dagger by reading a DataCapConfigurationStore from its
 * stored Provider and passing it to the constructor. create and the public constructor only keep
 * the provider, and nothing is fetched until get runs.
 */
package com.calvevik.one.speed_test_runner.dataLimit;

import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataLimitManagerImpl_Factory implements Factory<DataLimitManagerImpl> {
  private final Provider<DataCapConfigurationStore> dataCapConfigurationStoreProvider;

  public DataLimitManagerImpl_Factory(
      Provider<DataCapConfigurationStore> dataCapConfigurationStoreProvider) {
    this.dataCapConfigurationStoreProvider = dataCapConfigurationStoreProvider;
  }

  @Override
  public DataLimitManagerImpl get() {
    // The factory keeps no cache, so each call constructs a new DataLimitManagerImpl.
    return newInstance(dataCapConfigurationStoreProvider.get());
  }

  public static DataLimitManagerImpl_Factory create(
      Provider<DataCapConfigurationStore> dataCapConfigurationStoreProvider) {
    return new DataLimitManagerImpl_Factory(dataCapConfigurationStoreProvider);
  }

  public static DataLimitManagerImpl newInstance(
      DataCapConfigurationStore dataCapConfigurationStore) {
    return new DataLimitManagerImpl(dataCapConfigurationStore);
  }
}
