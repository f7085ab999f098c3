/*
 * Builds the SKSdk by handing an App from appProvider to AppModule.provideSDK(); create() returns
 * a new factory bound to that provider each time.
 */
package com.calvevik.one.di;

import com.calvevik.android.SKSdk;
import com.calvevik.one.application.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A provider for the SDK
 */
public final class AppModule_ProvideSDKFactory implements Factory<SKSdk> {
  private final Provider<App> appProvider;

  public AppModule_ProvideSDKFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  public static AppModule_ProvideSDKFactory create(Provider<App> appProvider) {
    return new AppModule_ProvideSDKFactory(appProvider);
  }

  public static SKSdk provideSDK(App app) {
    // Fails with an exception if the module yields null, so callers never see a missing SDK.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideSDK(app));
  }

  @Override
  public SKSdk get() {
    // Fetches the App and asks the module again on every call.
    return provideSDK(appProvider.get());
  }
}
