/*
 * Gives Dagger a single shared factory for DateSelectionController, held in a nested class so it
 * is built when create() first reads it; every get() or newInstance() call constructs a fresh
 * controller.
 */
package com.calvevik.one.settings.ui.settings.controller;

import dagger.internal.Factory;

public final class DateSelectionController_Factory implements Factory<DateSelectionController> {
  @Override
  public DateSelectionController get() {
    return newInstance();
  }

  public static DateSelectionController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateSelectionController newInstance() {
    return new DateSelectionController();
  }

  private static final class InstanceHolder {
    private static final DateSelectionController_Factory INSTANCE = new DateSelectionController_Factory();
  }
}
