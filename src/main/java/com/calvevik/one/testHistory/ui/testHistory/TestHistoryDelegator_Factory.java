/*
 * Supplies TestHistoryDelegator instances to Dagger. get() and newInstance() build a new
 * no-argument delegator on each call, while create() hands out one shared factory held lazily in
 * InstanceHolder.
 */
package com.calvevik.one.testHistory.ui.testHistory;

import dagger.internal.Factory;

public final class TestHistoryDelegator_Factory implements Factory<TestHistoryDelegator> {
  @Override
  public TestHistoryDelegator get() {
    return newInstance();
  }

  public static TestHistoryDelegator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TestHistoryDelegator newInstance() {
    return new TestHistoryDelegator();
  }

  private static final class InstanceHolder {
    private static final TestHistoryDelegator_Factory INSTANCE = new TestHistoryDelegator_Factory();
  }
}
