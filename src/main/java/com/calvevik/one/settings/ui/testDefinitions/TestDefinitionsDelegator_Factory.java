/*
 * Supplies TestDefinitionsDelegator to Dagger; one factory object lives in a holder class that is
 * initialized only when create() first reads it, and get() returns a newly constructed delegator
 * every time.
 */
package com.calvevik.one.settings.ui.testDefinitions;

import dagger.internal.Factory;

public final class TestDefinitionsDelegator_Factory implements Factory<TestDefinitionsDelegator> {
  @Override
  public TestDefinitionsDelegator get() {
    return newInstance();
  }

  public static TestDefinitionsDelegator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TestDefinitionsDelegator newInstance() {
    return new TestDefinitionsDelegator();
  }

  private static final class InstanceHolder {
    private static final TestDefinitionsDelegator_Factory INSTANCE = new TestDefinitionsDelegator_Factory();
  }
}
