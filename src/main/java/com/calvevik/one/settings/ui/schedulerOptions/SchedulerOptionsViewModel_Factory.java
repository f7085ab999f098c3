/*
 * Supplies SchedulerOptionsViewModel objects, which take no dependencies. create always returns
 * the single holder-held factory, while get builds a new view model each time.
 */
package com.calvevik.one.settings.ui.schedulerOptions;

import dagger.internal.Factory;

public final class SchedulerOptionsViewModel_Factory implements Factory<SchedulerOptionsViewModel> {
  @Override
  public SchedulerOptionsViewModel get() {
    return newInstance();
  }

  public static SchedulerOptionsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SchedulerOptionsViewModel newInstance() {
    return new SchedulerOptionsViewModel();
  }

  /**
   * INSTANCE is initialized lazily when create first reads it, and the JVM guarantees this happens
   * once.
   */
  private static final class InstanceHolder {
    private static final SchedulerOptionsViewModel_Factory INSTANCE = new SchedulerOptionsViewModel_Factory();
  }
}
