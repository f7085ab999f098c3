/*
 * Supplies FrequencyController objects, which take no arguments. One lazily created shared factory
 * hands out a fresh controller on each get call.
 */
package com.calvevik.one.settings.ui.schedulerConfig.domain.controller;

import dagger.internal.Factory;

public final class FrequencyController_Factory implements Factory<FrequencyController> {
  @Override
  public FrequencyController get() {
    return newInstance();
  }

  public static FrequencyController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FrequencyController newInstance() {
    return new FrequencyController();
  }

  /**
   * Holder-class idiom: INSTANCE is created on first access through create, and class
   * initialization rules make that creation run once.
   */
  private static final class InstanceHolder {
    private static final FrequencyController_Factory INSTANCE = new FrequencyController_Factory();
  }
}
