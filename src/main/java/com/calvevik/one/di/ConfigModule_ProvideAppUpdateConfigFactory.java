/*
 * Produces the AppUpdateConfig from a remote-config parser: get() pulls an
 * IAppUpdateRemoteConfigParser from its provider and passes it to
 * ConfigModule.provideAppUpdateConfig(). The parser has its own factory, which builds it from
 * FirebaseRemoteConfig and Gson.
 */
package com.calvevik.one.di;

import com.calvevik.one.updateappmanager.AppUpdateConfig;
import com.calvevik.one.updateappmanager.IAppUpdateRemoteConfigParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvideAppUpdateConfigFactory implements Factory<AppUpdateConfig> {
  /**
   * Kept as a provider, not a parser, so the parser is fetched when get() runs rather than when
   * this factory is built.
   */
  private final Provider<IAppUpdateRemoteConfigParser> appUpdateRemoteConfigParserProvider;

  public ConfigModule_ProvideAppUpdateConfigFactory(
      Provider<IAppUpdateRemoteConfigParser> appUpdateRemoteConfigParserProvider) {
    this.appUpdateRemoteConfigParserProvider = appUpdateRemoteConfigParserProvider;
  }

  public static ConfigModule_ProvideAppUpdateConfigFactory create(
      Provider<IAppUpdateRemoteConfigParser> appUpdateRemoteConfigParserProvider) {
    return new ConfigModule_ProvideAppUpdateConfigFactory(appUpdateRemoteConfigParserProvider);
  }

  public static AppUpdateConfig provideAppUpdateConfig(
      IAppUpdateRemoteConfigParser appUpdateRemoteConfigParser) {
    // Throws if the module returns null, so consumers never receive a missing config.
    return Preconditions.checkNotNull(ConfigModule.INSTANCE.provideAppUpdateConfig(appUpdateRemoteConfigParser));
  }

  @Override
  public AppUpdateConfig get() {
    // The parser is fetched from the provider first, then handed to the module, on every call.
    return provideAppUpdateConfig(appUpdateRemoteConfigParserProvider.get());
  }
}
