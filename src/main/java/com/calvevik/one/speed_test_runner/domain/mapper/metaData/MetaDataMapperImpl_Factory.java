/*
 * Creates MetaDataMapperImpl objects for Dagger, injecting the ConnectionManager that the stored
 * Provider returns each time get is called. create builds a new factory on every call rather than
 * reusing one.
 */
package com.calvevik.one.speed_test_runner.domain.mapper.metaData;

import com.calvevik.one.core.util.connectionManager.manager.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetaDataMapperImpl_Factory implements Factory<MetaDataMapperImpl> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  public MetaDataMapperImpl_Factory(Provider<ConnectionManager> connectionManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public MetaDataMapperImpl get() {
    return newInstance(connectionManagerProvider.get());
  }

  public static MetaDataMapperImpl_Factory create(
      Provider<ConnectionManager> connectionManagerProvider) {
    return new MetaDataMapperImpl_Factory(connectionManagerProvider);
  }

  /**
   * Direct construction path used by get. Callers with a ConnectionManager in hand can call it
   * without a provider.
   */
  public static MetaDataMapperImpl newInstance(ConnectionManager connectionManager) {
    return new MetaDataMapperImpl(connectionManager);
  }
}
