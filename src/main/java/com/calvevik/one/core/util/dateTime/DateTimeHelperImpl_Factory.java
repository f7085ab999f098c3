/*
 * Builds a new DateTimeHelperImpl for each get call, fetching the Context from the held provider
 * only at that moment.
 */
package com.calvevik.one.core.util.dateTime;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateTimeHelperImpl_Factory implements Factory<DateTimeHelperImpl> {
  /**
   * Queried once per get call; the factory never stores the Context itself.
   */
  private final Provider<Context> contextProvider;

  public DateTimeHelperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DateTimeHelperImpl get() {
    return newInstance(contextProvider.get());
  }

  public static DateTimeHelperImpl_Factory create(Provider<Context> contextProvider) {
    return new DateTimeHelperImpl_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build the helper without a provider.
   */
  public static DateTimeHelperImpl newInstance(Context context) {
    return new DateTimeHelperImpl(context);
  }
}
