/*
 * Provides ResetDayController to Dagger: create() always returns the same holder-held factory,
 * while get() delegates to newInstance(), which makes a new no-argument controller each time.
 */
package com.calvevik.one.settings.ui.settings.controller;

import dagger.internal.Factory;

public final class ResetDayController_Factory implements Factory<ResetDayController> {
  @Override
  public ResetDayController get() {
    return newInstance();
  }

  public static ResetDayController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResetDayController newInstance() {
    return new ResetDayController();
  }

  private static final class InstanceHolder {
    private static final ResetDayController_Factory INSTANCE = new ResetDayController_Factory();
  }
}
