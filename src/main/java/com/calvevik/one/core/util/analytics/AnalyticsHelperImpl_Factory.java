/*
 * Produces a new AnalyticsHelperImpl for each get call, giving it the FirebaseAnalytics object the
 * held provider returns at that moment.
 */
package com.calvevik.one.core.util.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsHelperImpl_Factory implements Factory<AnalyticsHelperImpl> {
  /**
   * Resolved per get call; the factory never stores the analytics object itself.
   */
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AnalyticsHelperImpl_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public AnalyticsHelperImpl get() {
    return newInstance(firebaseAnalyticsProvider.get());
  }

  public static AnalyticsHelperImpl_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AnalyticsHelperImpl_Factory(firebaseAnalyticsProvider);
  }

  /**
   * Static entry point for callers that already hold a FirebaseAnalytics and want the helper
   * without a provider.
   */
  public static AnalyticsHelperImpl newInstance(FirebaseAnalytics firebaseAnalytics) {
    return new AnalyticsHelperImpl(firebaseAnalytics);
  }
}
