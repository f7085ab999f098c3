package com.calvevik.one.testHistory.ui.testHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestHistoryModule_ProvideDelegatorFactory implements Factory<TestHistoryDelegator> {
  @Override
  public TestHistoryDelegator get() {
    return provideDelegator();
  }

  public static TestHistoryModule_ProvideDelegatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Unlike the plain delegator factory, this goes through TestHistoryModule.INSTANCE and then
   * Preconditions.checkNotNullFromProvides, so the module decides how the delegator is built.
   */
  public static TestHistoryDelegator provideDelegator() {
    return Preconditions.checkNotNullFromProvides(TestHistoryModule.INSTANCE.provideDelegator());
  }

  private static final class InstanceHolder {
    private static final TestHistoryModule_ProvideDelegatorFactory INSTANCE = new TestHistoryModule_ProvideDelegatorFactory();
  }
}
