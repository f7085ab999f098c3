/*
 * Creates TestRunnerImpl objects for Dagger by combining a TestConfigurator and a
 * TestLifecycleManager from two Providers. Both arrive as interface types, so the graph's bindings
 * decide the concrete configurator and lifecycle manager, not this factory.
 */
package com.calvevik.one.speed_test_runner.runner.runner;

import com.calvevik.one.speed_test_runner.configurator.TestConfigurator;
import com.calvevik.one.speed_test_runner.lifecycleManager.TestLifecycleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestRunnerImpl_Factory implements Factory<TestRunnerImpl> {
  private final Provider<TestConfigurator> testConfiguratorProvider;

  private final Provider<TestLifecycleManager> testLifecycleManagerProvider;

  public TestRunnerImpl_Factory(Provider<TestConfigurator> testConfiguratorProvider,
      Provider<TestLifecycleManager> testLifecycleManagerProvider) {
    this.testConfiguratorProvider = testConfiguratorProvider;
    this.testLifecycleManagerProvider = testLifecycleManagerProvider;
  }

  @Override
  public TestRunnerImpl get() {
    // Each call builds a new TestRunnerImpl with freshly resolved dependencies, and the factory
    // itself keeps no runner.
    return newInstance(testConfiguratorProvider.get(), testLifecycleManagerProvider.get());
  }

  public static TestRunnerImpl_Factory create(
      Provider<TestConfigurator> testConfiguratorProvider,
      Provider<TestLifecycleManager> testLifecycleManagerProvider) {
    return new TestRunnerImpl_Factory(testConfiguratorProvider, testLifecycleManagerProvider);
  }

  public static TestRunnerImpl newInstance(TestConfigurator testConfigurator,
      TestLifecycleManager testLifecycleManager) {
    return new TestRunnerImpl(testConfigurator, testLifecycleManager);
  }
}
