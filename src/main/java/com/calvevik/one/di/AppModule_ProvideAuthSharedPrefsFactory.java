/*
 * Obtains the auth SharedPreferences from AppModule by way of a Context. The factory holds the
 * context provider, so each create() makes a new factory instance, and each get() fetches a
 * Context before calling the module.
 */
package com.calvevik.one.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAuthSharedPrefsFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAuthSharedPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideAuthSharedPrefsFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAuthSharedPrefsFactory(contextProvider);
  }

  public static SharedPreferences provideAuthSharedPrefs(Context context) {
    // Throws through checkNotNull when the module returns null, so a missing preferences object
    // shows up at lookup.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideAuthSharedPrefs(context));
  }

  @Override
  public SharedPreferences get() {
    // get() stores nothing itself, so any reuse of the preferences object is up to the module.
    return provideAuthSharedPrefs(contextProvider.get());
  }
}
