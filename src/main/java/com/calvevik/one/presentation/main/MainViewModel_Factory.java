/*
 * Builds MainViewModel from four providers: update config, build config, Firebase Remote Config
 * and an update availability check. get asks each provider for one value per call and hands the
 * values to newInstance, which calls the constructor. create only stores the providers and
 * resolves nothing, so dependencies are fetched only when get runs. newInstance can also be called
 * directly with ready instances, bypassing the providers.
 */
package com.calvevik.one.presentation.main;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.calvevik.one.updateappmanager.AppUpdateCheckAvailability;
import com.calvevik.one.updateappmanager.AppBuildConfig;
import com.calvevik.one.updateappmanager.AppUpdateConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Providers are kept instead of values, so whether each get sees a shared or a fresh dependency
   * is decided by that provider's scope.
   */
  private final Provider<AppUpdateConfig> appUpdateConfigProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<AppUpdateCheckAvailability> appUpdateCheckAvailabilityProvider;

  public MainViewModel_Factory(Provider<AppUpdateConfig> appUpdateConfigProvider,
      Provider<AppBuildConfig> buildConfigProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<AppUpdateCheckAvailability> appUpdateCheckAvailabilityProvider) {
    this.appUpdateConfigProvider = appUpdateConfigProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.appUpdateCheckAvailabilityProvider = appUpdateCheckAvailabilityProvider;
  }

  @Override
  public MainViewModel get() {
    // Each provider is queried exactly once per call, in constructor parameter order; a new
    // MainViewModel is returned every time.
    return newInstance(appUpdateConfigProvider.get(), buildConfigProvider.get(), remoteConfigProvider.get(), appUpdateCheckAvailabilityProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<AppUpdateConfig> appUpdateConfigProvider,
      Provider<AppBuildConfig> buildConfigProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<AppUpdateCheckAvailability> appUpdateCheckAvailabilityProvider) {
    // Wrapping the providers without calling them keeps dependency creation deferred until the
    // first get.
    return new MainViewModel_Factory(appUpdateConfigProvider, buildConfigProvider, remoteConfigProvider, appUpdateCheckAvailabilityProvider);
  }

  public static MainViewModel newInstance(AppUpdateConfig appUpdateConfig,
      AppBuildConfig buildConfig, FirebaseRemoteConfig remoteConfig,
      AppUpdateCheckAvailability appUpdateCheckAvailabilityUseCase) {
    return new MainViewModel(appUpdateConfig, buildConfig, remoteConfig, appUpdateCheckAvailabilityUseCase);
  }
}
