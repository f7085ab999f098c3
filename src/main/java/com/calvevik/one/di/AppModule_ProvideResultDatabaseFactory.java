/*
 * Supplies the ResultDatabase by passing an App from appProvider to
 * AppModule.provideResultDatabase(). The factory keeps only the provider, and every get() goes
 * back to the module.
 */
package com.calvevik.one.di;

import com.calvevik.one.application.App;
import com.calvevik.one.core.model.persistence.ResultDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideResultDatabaseFactory implements Factory<ResultDatabase> {
  private final Provider<App> appProvider;

  public AppModule_ProvideResultDatabaseFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  public static AppModule_ProvideResultDatabaseFactory create(Provider<App> appProvider) {
    return new AppModule_ProvideResultDatabaseFactory(appProvider);
  }

  public static ResultDatabase provideResultDatabase(App app) {
    // checkNotNull rejects a null database, so a failure to build one surfaces at lookup, not at
    // first use.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideResultDatabase(app));
  }

  @Override
  public ResultDatabase get() {
    // The App is fetched on every call, so whether the same database comes back depends on the
    // module and the providers.
    return provideResultDatabase(appProvider.get());
  }
}
