/*
 * Supplies the FirebaseRemoteConfig from ConfigModule.provideFirebaseRemoteConfig() through one
 * shared factory instance; it takes no inputs and feeds the remote-config parser factory.
 */
package com.calvevik.one.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  public static ConfigModule_ProvideFirebaseRemoteConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig() {
    // checkNotNull makes a null remote config fail here rather than inside the parser that uses
    // it.
    return Preconditions.checkNotNull(ConfigModule.INSTANCE.provideFirebaseRemoteConfig());
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig();
  }

  /**
   * The JVM builds this single instance once, when create() first runs.
   */
  private static final class InstanceHolder {
    private static final ConfigModule_ProvideFirebaseRemoteConfigFactory INSTANCE = new ConfigModule_ProvideFirebaseRemoteConfigFactory();
  }
}
