/*
 * Builds a new ConnectionManagerImpl for each get call. It reads a Context and the SKSdk from
 * their providers and passes them to the constructor in that order.
 */
package com.calvevik.one.core.util.connectionManager.manager;

import android.content.Context;

import com.calvevik.android.SKSdk;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionManagerImpl_Factory implements Factory<ConnectionManagerImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Held as a provider like the Context, so the SDK is not looked up until get runs.
   */
  private final Provider<SKSdk> sdkProvider;

  public ConnectionManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<SKSdk> sdkProvider) {
    this.contextProvider = contextProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public ConnectionManagerImpl get() {
    return newInstance(contextProvider.get(), sdkProvider.get());
  }

  public static ConnectionManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<SKSdk> sdkProvider) {
    return new ConnectionManagerImpl_Factory(contextProvider, sdkProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static ConnectionManagerImpl newInstance(Context context, SKSdk sdk) {
    return new ConnectionManagerImpl(context, sdk);
  }
}
