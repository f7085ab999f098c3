/*
 * Supplies the App object from AppModule.provideApp() through a single stateless factory instance,
 * and get() delegates to the static method.
 */
package com.calvevik.one.di;

import com.calvevik.one.application.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppFactory implements Factory<App> {
  public static AppModule_ProvideAppFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static App provideApp() {
    // A null App from the module fails here with an exception instead of being handed to the
    // factories that depend on App.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideApp());
  }

  @Override
  public App get() {
    return provideApp();
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideAppFactory INSTANCE = new AppModule_ProvideAppFactory();
  }
}
