/*
 * Supplies SchedulerConfigDelegator objects, which take no dependencies. One shared factory is
 * held in a nested holder class, while get still creates a new delegator on every call.
 */
package com.calvevik.one.settings.ui.schedulerConfig;

import dagger.internal.Factory;

public final class SchedulerConfigDelegator_Factory implements Factory<SchedulerConfigDelegator> {
  @Override
  public SchedulerConfigDelegator get() {
    return newInstance();
  }

  public static SchedulerConfigDelegator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SchedulerConfigDelegator newInstance() {
    return new SchedulerConfigDelegator();
  }

  /**
   * The JVM initializes this holder only when INSTANCE is first read, in create. That makes the
   * shared factory lazy, and the class loader guarantees it is built once even with concurrent
   * callers.
   */
  private static final class InstanceHolder {
    private static final SchedulerConfigDelegator_Factory INSTANCE = new SchedulerConfigDelegator_Factory();
  }
}
