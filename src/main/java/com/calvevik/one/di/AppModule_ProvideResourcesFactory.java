/*
 * Turns a Context into the app's Resources through AppModule.provideResources(). Each get() asks
 * contextProvider for a Context and passes it on, so the Resources returned depend on the Context
 * supplied at that moment.
 */
package com.calvevik.one.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideResourcesFactory implements Factory<Resources> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideResourcesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideResourcesFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideResourcesFactory(contextProvider);
  }

  public static Resources provideResources(Context context) {
    // A null result from the module raises an exception here rather than being returned.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideResources(context));
  }

  @Override
  public Resources get() {
    // Nothing is cached here; every get() reaches the provider and the module again.
    return provideResources(contextProvider.get());
  }
}
