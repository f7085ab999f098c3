package com.calvevik.one.testHistory.ui.testHistory;

import if_.c_2;
import if_.f_2;

public final class TestHistoryModule_ProvideDelegatorFactory implements c_2<TestHistoryDelegator> {
  @Override
  public TestHistoryDelegator get() {
    return provideDelegator();
  }

  public static TestHistoryModule_ProvideDelegatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Unlike the plain delegator factory, this goes through TestHistoryModule.INSTANCE and then
   * f_2.d, so the module decides how the delegator is built.
   */
  public static TestHistoryDelegator provideDelegator() {
    return f_2.d(TestHistoryModule.INSTANCE.provideDelegator());
  }

  private static final class InstanceHolder {
    private static final TestHistoryModule_ProvideDelegatorFactory INSTANCE = new TestHistoryModule_ProvideDelegatorFactory();
  }
}
