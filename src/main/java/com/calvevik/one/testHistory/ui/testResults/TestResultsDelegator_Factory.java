/*
 * Supplies TestResultsDelegator instances to Dagger. get() and newInstance() create a new
 * delegator without arguments on every call, and create() returns the one factory held lazily in
 * InstanceHolder.
 */
package com.calvevik.one.testHistory.ui.testResults;

import dagger.internal.Factory;

public final class TestResultsDelegator_Factory implements Factory<TestResultsDelegator> {
  @Override
  public TestResultsDelegator get() {
    return newInstance();
  }

  public static TestResultsDelegator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TestResultsDelegator newInstance() {
    return new TestResultsDelegator();
  }

  private static final class InstanceHolder {
    private static final TestResultsDelegator_Factory INSTANCE = new TestResultsDelegator_Factory();
  }
}
