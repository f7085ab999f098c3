/*
 * Supplies MainViewModel instances to Dagger by pulling an AppUpdateConfig, an AppBuildConfig and
 * a FirebaseRemoteConfig from their providers and passing them to
 * MainViewModelModule.INSTANCE.provideMainViewModel. The instance get() and the static
 * provideMainViewModel share that path, so a caller that already holds the three values can build
 * the view model without a factory object.
 */
package com.calvevik.one.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.calvevik.one.presentation.main.MainViewModel;
import com.calvevik.one.updateappmanager.AppBuildConfig;
import com.calvevik.one.updateappmanager.AppUpdateConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainViewModelModule_ProvideMainViewModelFactory implements Factory<MainViewModel> {
  private final Provider<AppUpdateConfig> appUpdateConfigProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public MainViewModelModule_ProvideMainViewModelFactory(
      Provider<AppUpdateConfig> appUpdateConfigProvider,
      Provider<AppBuildConfig> buildConfigProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.appUpdateConfigProvider = appUpdateConfigProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public MainViewModel get() {
    // Each call fetches all three dependencies afresh from their providers, in argument order, and
    // runs the module method again; this factory caches no result.
    return provideMainViewModel(appUpdateConfigProvider.get(), buildConfigProvider.get(), remoteConfigProvider.get());
  }

  public static MainViewModelModule_ProvideMainViewModelFactory create(
      Provider<AppUpdateConfig> appUpdateConfigProvider,
      Provider<AppBuildConfig> buildConfigProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new MainViewModelModule_ProvideMainViewModelFactory(appUpdateConfigProvider, buildConfigProvider, remoteConfigProvider);
  }

  public static MainViewModel provideMainViewModel(AppUpdateConfig appUpdateConfig,
      AppBuildConfig buildConfig, FirebaseRemoteConfig remoteConfig) {
    // checkNotNullFromProvides throws if the module method returns null, so a null view model
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(MainViewModelModule.INSTANCE.provideMainViewModel(appUpdateConfig, buildConfig, remoteConfig));
  }
}
