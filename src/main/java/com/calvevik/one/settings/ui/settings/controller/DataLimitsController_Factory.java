/*
 * Supplies DataLimitsController to Dagger through one shared factory that create() returns from a
 * lazily initialized holder class; get() and newInstance() each construct a new controller on
 * every call.
 */
package com.calvevik.one.settings.ui.settings.controller;

import dagger.internal.Factory;

public final class DataLimitsController_Factory implements Factory<DataLimitsController> {
  @Override
  public DataLimitsController get() {
    return newInstance();
  }

  public static DataLimitsController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataLimitsController newInstance() {
    return new DataLimitsController();
  }

  private static final class InstanceHolder {
    private static final DataLimitsController_Factory INSTANCE = new DataLimitsController_Factory();
  }
}
