/*
 * Turns the providesFirebaseAnalytics$core_release method on the companion of
 * AnalyticsHelperModule into a Factory. Each get call fetches a Context, asks the module for a
 * FirebaseAnalytics and rejects a null result before returning it.
 */
package com.calvevik.one.core.util.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsHelperModule_Companion_ProvidesFirebaseAnalytics$core_releaseFactory implements Factory<FirebaseAnalytics> {
  private final Provider<Context> contextProvider;

  public AnalyticsHelperModule_Companion_ProvidesFirebaseAnalytics$core_releaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return providesFirebaseAnalytics$core_release(contextProvider.get());
  }

  public static AnalyticsHelperModule_Companion_ProvidesFirebaseAnalytics$core_releaseFactory create(
      Provider<Context> contextProvider) {
    return new AnalyticsHelperModule_Companion_ProvidesFirebaseAnalytics$core_releaseFactory(contextProvider);
  }

  /**
   * Shared by get and by direct callers, so both paths apply the same null check.
   */
  public static FirebaseAnalytics providesFirebaseAnalytics$core_release(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // null FirebaseAnalytics reaches the classes that depend on it.
    return Preconditions.checkNotNullFromProvides(AnalyticsHelperModule.Companion.providesFirebaseAnalytics$core_release(context));
  }
}
