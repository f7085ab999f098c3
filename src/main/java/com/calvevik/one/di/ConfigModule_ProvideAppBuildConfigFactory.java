/*
 * Supplies the AppBuildConfig from ConfigModule.provideAppBuildConfig() through a single shared
 * factory instance; the factory needs no inputs and holds no state.
 */
package com.calvevik.one.di;

import com.calvevik.one.updateappmanager.AppBuildConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideAppBuildConfigFactory implements Factory<AppBuildConfig> {
  public static ConfigModule_ProvideAppBuildConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppBuildConfig provideAppBuildConfig() {
    // checkNotNull turns a null module result into an immediate exception.
    return Preconditions.checkNotNull(ConfigModule.INSTANCE.provideAppBuildConfig());
  }

  @Override
  public AppBuildConfig get() {
    return provideAppBuildConfig();
  }

  /**
   * Holds the only instance; the JVM creates it once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final ConfigModule_ProvideAppBuildConfigFactory INSTANCE = new ConfigModule_ProvideAppBuildConfigFactory();
  }
}
