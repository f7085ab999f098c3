/*
 * Supplies PrivacyPolicyViewModel objects to Dagger, each wrapping a FirebaseRemoteConfig taken
 * from the stored provider. The provider is called inside get, so the config object is not
 * resolved while the graph is being wired. Every get call builds a fresh view model.
 */
package com.calvevik.one.settings.ui.privacyPolicy;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyPolicyViewModel_Factory implements Factory<PrivacyPolicyViewModel> {
  /**
   * The FirebaseRemoteConfig instance handed to the view model comes from this provider. Whatever
   * values it holds when the view model reads it are what the view model sees.
   */
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public PrivacyPolicyViewModel_Factory(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public PrivacyPolicyViewModel get() {
    return newInstance(remoteConfigProvider.get());
  }

  public static PrivacyPolicyViewModel_Factory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new PrivacyPolicyViewModel_Factory(remoteConfigProvider);
  }

  /**
   * The single constructor argument is passed straight through. Any null handling is left to the
   * view model.
   */
  public static PrivacyPolicyViewModel newInstance(FirebaseRemoteConfig remoteConfig) {
    return new PrivacyPolicyViewModel(remoteConfig);
  }
}
