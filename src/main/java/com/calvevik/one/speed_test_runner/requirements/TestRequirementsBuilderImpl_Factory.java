/*
 * Supplies TestRequirementsBuilderImpl objects for Dagger. The builder needs no dependencies, so
 * one shared factory is enough.
 */
package com.calvevik.one.speed_test_runner.requirements;

import dagger.internal.Factory;

public final class TestRequirementsBuilderImpl_Factory implements Factory<TestRequirementsBuilderImpl> {
  @Override
  public TestRequirementsBuilderImpl get() {
    return newInstance();
  }

  public static TestRequirementsBuilderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TestRequirementsBuilderImpl newInstance() {
    return new TestRequirementsBuilderImpl();
  }

  /**
   * The holder class delays creating the shared factory until create first touches INSTANCE, and
   * Java's class initialisation makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final TestRequirementsBuilderImpl_Factory INSTANCE = new TestRequirementsBuilderImpl_Factory();
  }
}
