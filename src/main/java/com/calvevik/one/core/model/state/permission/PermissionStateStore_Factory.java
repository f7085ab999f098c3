/*
 * Builds a new PermissionStateStore for each get call, fetching the Context from the held provider
 * only at that moment rather than when the factory is created.
 */
package com.calvevik.one.core.model.state.permission;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionStateStore_Factory implements Factory<PermissionStateStore> {
  /**
   * Queried once per get call, so the factory itself keeps no Context reference.
   */
  private final Provider<Context> contextProvider;

  public PermissionStateStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionStateStore get() {
    return newInstance(contextProvider.get());
  }

  public static PermissionStateStore_Factory create(Provider<Context> contextProvider) {
    return new PermissionStateStore_Factory(contextProvider);
  }

  /**
   * Lets code that already holds a Context build the store without going through a provider.
   */
  public static PermissionStateStore newInstance(Context context) {
    return new PermissionStateStore(context);
  }
}
