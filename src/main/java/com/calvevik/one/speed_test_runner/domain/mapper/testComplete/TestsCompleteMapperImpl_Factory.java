/*
 * Creates TestsCompleteMapperImpl objects for Dagger, each taking the ConnectionManager the stored
 * Provider yields when get runs. It has the same shape as the metadata mapper factory: the
 * provider is kept, then resolved once for each new instance.
 */
package com.calvevik.one.speed_test_runner.domain.mapper.testComplete;

import com.calvevik.one.core.util.connectionManager.manager.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestsCompleteMapperImpl_Factory implements Factory<TestsCompleteMapperImpl> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  /**
   * Only stores the provider, so no ConnectionManager is requested until get runs.
   */
  public TestsCompleteMapperImpl_Factory(Provider<ConnectionManager> connectionManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public TestsCompleteMapperImpl get() {
    return newInstance(connectionManagerProvider.get());
  }

  public static TestsCompleteMapperImpl_Factory create(
      Provider<ConnectionManager> connectionManagerProvider) {
    return new TestsCompleteMapperImpl_Factory(connectionManagerProvider);
  }

  public static TestsCompleteMapperImpl newInstance(ConnectionManager connectionManager) {
    return new TestsCompleteMapperImpl(connectionManager);
  }
}
