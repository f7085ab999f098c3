/*
 * Builds TestLifecycleManagerImpl objects for Dagger from an ErrorReporter and a DataLimitManager,
 * each pulled from its own Provider. The DataLimitManager is handed in as an interface type, so
 * the concrete class is decided by the graph's binding, not by this factory.
 */
package com.calvevik.one.speed_test_runner.lifecycleManager;

import com.calvevik.one.error_reporter.ErrorReporter;
import com.calvevik.one.speed_test_runner.dataLimit.DataLimitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestLifecycleManagerImpl_Factory implements Factory<TestLifecycleManagerImpl> {
  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<DataLimitManager> dataLimitManagerProvider;

  public TestLifecycleManagerImpl_Factory(Provider<ErrorReporter> errorReporterProvider,
      Provider<DataLimitManager> dataLimitManagerProvider) {
    this.errorReporterProvider = errorReporterProvider;
    this.dataLimitManagerProvider = dataLimitManagerProvider;
  }

  @Override
  public TestLifecycleManagerImpl get() {
    // Both providers are asked anew on each call, the error reporter first, and the results go
    // straight to the constructor.
    return newInstance(errorReporterProvider.get(), dataLimitManagerProvider.get());
  }

  public static TestLifecycleManagerImpl_Factory create(
      Provider<ErrorReporter> errorReporterProvider,
      Provider<DataLimitManager> dataLimitManagerProvider) {
    return new TestLifecycleManagerImpl_Factory(errorReporterProvider, dataLimitManagerProvider);
  }

  public static TestLifecycleManagerImpl newInstance(ErrorReporter errorReporter,
      DataLimitManager dataLimitManager) {
    return new TestLifecycleManagerImpl(errorReporter, dataLimitManager);
  }
}
