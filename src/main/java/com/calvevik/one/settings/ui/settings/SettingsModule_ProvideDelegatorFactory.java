/*
 * Supplies SettingsDelegator objects by calling provideDelegator on the SettingsModule singleton
 * rather than the constructor. The module's result is checked for null before it is returned.
 */
package com.calvevik.one.settings.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_ProvideDelegatorFactory implements Factory<SettingsDelegator> {
  @Override
  public SettingsDelegator get() {
    return provideDelegator();
  }

  public static SettingsModule_ProvideDelegatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsDelegator provideDelegator() {
    // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
    // null delegator.
    return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.provideDelegator());
  }

  private static final class InstanceHolder {
    private static final SettingsModule_ProvideDelegatorFactory INSTANCE = new SettingsModule_ProvideDelegatorFactory();
  }
}
