/*
 * Supplies SwitchController objects, which take no arguments. One lazily created shared factory
 * hands out a fresh controller on each get call.
 */
package com.calvevik.one.settings.ui.schedulerConfig.domain.controller;

import dagger.internal.Factory;

public final class SwitchController_Factory implements Factory<SwitchController> {
  @Override
  public SwitchController get() {
    return newInstance();
  }

  public static SwitchController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SwitchController newInstance() {
    return new SwitchController();
  }

  /**
   * Holder-class idiom: INSTANCE is created on first access through create, and class
   * initialization rules make that creation run once.
   */
  private static final class InstanceHolder {
    private static final SwitchController_Factory INSTANCE = new SwitchController_Factory();
  }
}
