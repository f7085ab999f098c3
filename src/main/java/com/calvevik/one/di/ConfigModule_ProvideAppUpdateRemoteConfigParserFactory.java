/*
 * Builds the IAppUpdateRemoteConfigParser that the app-update config factory consumes. get() pulls
 * a FirebaseRemoteConfig and a Gson from their providers, in that order, and passes both to
 * ConfigModule.provideAppUpdateRemoteConfigParser(). The factory holds two providers, so create()
 * makes a new instance for each pair instead of sharing one.
 */
package com.calvevik.one.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.calvevik.one.updateappmanager.IAppUpdateRemoteConfigParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvideAppUpdateRemoteConfigParserFactory implements Factory<IAppUpdateRemoteConfigParser> {
  /**
   * Provider for the remote config source; in this document it is supplied by the argument-free
   * FirebaseRemoteConfig factory.
   */
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<Gson> gsonProvider;

  public ConfigModule_ProvideAppUpdateRemoteConfigParserFactory(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<Gson> gsonProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ConfigModule_ProvideAppUpdateRemoteConfigParserFactory create(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<Gson> gsonProvider) {
    return new ConfigModule_ProvideAppUpdateRemoteConfigParserFactory(firebaseRemoteConfigProvider, gsonProvider);
  }

  public static IAppUpdateRemoteConfigParser provideAppUpdateRemoteConfigParser(
      FirebaseRemoteConfig firebaseRemoteConfig, Gson gson) {
    // A null parser from the module fails here with an exception.
    return Preconditions.checkNotNull(ConfigModule.INSTANCE.provideAppUpdateRemoteConfigParser(firebaseRemoteConfig, gson));
  }

  @Override
  public IAppUpdateRemoteConfigParser get() {
    // Each call fetches fresh dependencies from both providers and asks the module again.
    return provideAppUpdateRemoteConfigParser(firebaseRemoteConfigProvider.get(), gsonProvider.get());
  }
}
