/*
 * Supplies TestConditionsDelegator objects with no dependencies: get() returns a new delegator
 * each time, and create() returns one factory shared through a holder class loaded on first use.
 */
package com.calvevik.one.speed_test.ui.testCondtions;

import dagger.internal.Factory;

public final class TestConditionsDelegator_Factory implements Factory<TestConditionsDelegator> {
  @Override
  public TestConditionsDelegator get() {
    return newInstance();
  }

  public static TestConditionsDelegator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TestConditionsDelegator newInstance() {
    return new TestConditionsDelegator();
  }

  private static final class InstanceHolder {
    private static final TestConditionsDelegator_Factory INSTANCE = new TestConditionsDelegator_Factory();
  }
}
