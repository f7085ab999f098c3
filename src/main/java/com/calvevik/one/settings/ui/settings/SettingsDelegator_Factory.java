/*
 * Supplies SettingsDelegator objects by calling the no-argument constructor directly. create
 * returns one lazily built shared factory, and get makes a new delegator per call.
 */
package com.calvevik.one.settings.ui.settings;

import dagger.internal.Factory;

public final class SettingsDelegator_Factory implements Factory<SettingsDelegator> {
  @Override
  public SettingsDelegator get() {
    return newInstance();
  }

  public static SettingsDelegator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsDelegator newInstance() {
    return new SettingsDelegator();
  }

  private static final class InstanceHolder {
    private static final SettingsDelegator_Factory INSTANCE = new SettingsDelegator_Factory();
  }
}
